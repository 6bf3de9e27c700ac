package com.welteza.app.ui.common.event

import com.welteza.app.model.Sport
import com.welteza.app.uiCore.listCore.FlexibleCallback

/**
 * List callback that receives the Sport whose row was clicked.
 */
interface SportClick : FlexibleCallback {
    fun sportClicked(sport: Sport)
}
