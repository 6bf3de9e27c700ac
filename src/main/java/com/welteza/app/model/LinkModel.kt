/*
 * Link entry with id, name, target and creation time in milliseconds, serializable through both
 * kotlinx.serialization and Java serialization.
 */
package com.welteza.app.model

import kotlinx.serialization.Serializable

@Serializable
data class LinkModel(
    val id: String,
    val name: String,
    val link: String,
    val createAtMs: Long,
) : java.io.Serializable
