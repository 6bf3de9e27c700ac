/*
 * Builds display text for a match tab. It falls back from the localized event type name, to the
 * tab's default name, to the raw type id.
 */
package com.welteza.app.model

import android.content.Context
import app.common.util.getStringOrEmpty
import app.drive.MatchTab
import com.welteza.app.kz.R

fun MatchTab.getDescription(context: Context?): String {
    if (context == null) return ""
    val safeId = eventTypeId
    // With no eventTypeId, event_name_0 is used only when eventTypeDefaultName is null. Example:
    // id 42 unknown to MatchEventType with no default name yields "42".
    return if (safeId == null) eventTypeDefaultName ?: context.getStringOrEmpty(R.string.event_name_0)
    else MatchEventType.getBy(safeId)?.let {
        context.getStringOrEmpty(it.nameResId)
    } ?: eventTypeDefaultName ?: safeId.toString()
}

fun Long.toMatchTab() = MatchTab(
    Int.MIN_VALUE,
    this,
    "0",
    ""
)
