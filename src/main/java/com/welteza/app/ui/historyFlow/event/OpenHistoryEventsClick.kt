/*
 * Callback type whose single method receives the HistoryElement whose events should be opened.
 */
package com.welteza.app.ui.historyFlow.event

import com.welteza.app.model.HistoryElement
import com.welteza.app.uiCore.listCore.FlexibleCallback

interface OpenHistoryEventsClick : FlexibleCallback {
    fun openHistoryEvents(history: HistoryElement)
}
