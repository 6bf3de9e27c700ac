/*
 * Read-only state of the PIN login screen: the field's state, the others-button label and whether
 * that button is clickable.
 */
package com.welteza.app.ui.authFlow.login.viaPinCode

import com.welteza.app.uiCore.widget.PinCodeView

interface LoginViaPinCodeViewState {
    val viewState: PinCodeView.ViewState
    val othersButtonText: String
    val isClickableOthersButton: Boolean
}
