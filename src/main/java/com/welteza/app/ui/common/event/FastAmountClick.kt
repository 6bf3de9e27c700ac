package com.welteza.app.ui.common.event

import com.welteza.app.uiCore.listCore.FlexibleCallback

/**
 * List callback that receives the chosen fast amount as a String.
 */
interface FastAmountClick : FlexibleCallback {
    fun fastAmountClicked(value: String)
}
