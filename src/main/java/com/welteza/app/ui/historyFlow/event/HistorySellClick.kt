/*
 * Callback type whose single method receives the HistoryElement whose stake-sell action was
 * clicked.
 */
package com.welteza.app.ui.historyFlow.event

import com.welteza.app.model.HistoryElement
import com.welteza.app.uiCore.listCore.FlexibleCallback

interface HistorySellClick : FlexibleCallback {
    fun sellStakeClicked(history: HistoryElement)
}
