/*
 * Callback type whose single method receives a clicked HistoryEvent.
 */
package com.welteza.app.ui.historyFlow.event

import com.welteza.app.model.HistoryEvent
import com.welteza.app.uiCore.listCore.FlexibleCallback

interface HistoryEventClick : FlexibleCallback {
    fun historyEventClicked(event: HistoryEvent)
}
