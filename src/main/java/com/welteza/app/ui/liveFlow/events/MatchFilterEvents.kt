/*
 * Callback through which list rows ask their host to reset the match filter.
 */
package com.welteza.app.ui.liveFlow.events

import com.welteza.app.uiCore.listCore.FlexibleCallback

interface MatchFilterEvents : FlexibleCallback {
    fun resetFilter()
}
