package com.welteza.app.ui.common.event

import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.widget.ErrorView

/**
 * List callback that receives the ErrorView on which a click happened.
 */
interface ErrorClick : FlexibleCallback {
    fun errorClicked(errorView: ErrorView)
}
