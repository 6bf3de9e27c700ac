package com.welteza.app.model

import com.welteza.app.model.textWrapper.TextWrapper
import java.io.Serializable

/**
 * The technical information screen: its categories in display order, and whether they are still
 * loading.
 */
data class TechInfo(
    val categories: List<TechInfoCategory>,
    val status: TechInfoStatus,
)

/** One titled group of technical information items. */
data class TechInfoCategory(
    val name: TextWrapper,
    val techInfoItems: List<TechInfoItem>,
)

/**
 * Marks an item that also goes to the support chat as a session field: key is the field name,
 * order its place among the fields.
 */
data class LivechatEntry(
    val key: String,
    val order: Int,
) : Serializable
