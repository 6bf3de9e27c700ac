/*
 * Read-only contract for the PIN pad state that the save-PIN screens render.
 */
package com.welteza.app.ui.authFlow.savePinCode

import com.welteza.app.uiCore.widget.PinCodeView

interface SavePinCodeViewState {

    val viewState: PinCodeView.ViewState

}
