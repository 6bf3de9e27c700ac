/*
 * Declares the contract for turning a list of history events into list items for display.
 */
package com.welteza.app.ui.historyFlow.historyEvents.mapper

import com.welteza.app.model.HistoryEvent
import com.welteza.app.uiCore.listCore.FlexibleItem

interface HistoryEventsContentMapper {
    fun mapContent(events: List<HistoryEvent>, isClickable: Boolean): List<FlexibleItem>
}
