/*
 * Mutable holder behind that contract: each read of viewState builds a fresh snapshot from the
 * current code and status.
 */
package com.welteza.app.ui.authFlow.savePinCode

import com.welteza.app.uiCore.widget.PinCodeView

class SavePinCodeViewStateImpl : SavePinCodeViewState {

    override val viewState: PinCodeView.ViewState
        get() {
            return PinCodeView.ViewState(
                code = code,
                status = status,
                removeVisible = code.isNotBlank(),
                biometricVisible = false
            )
        }

    var code: String = ""
        private set

    private var status: PinCodeView.ViewState.Status = PinCodeView.ViewState.Status.NORMAL

    fun newCode(code: String) {
        this.code = code
    }

    fun newStatus(status: PinCodeView.ViewState.Status) {
        this.status = status
    }
}
