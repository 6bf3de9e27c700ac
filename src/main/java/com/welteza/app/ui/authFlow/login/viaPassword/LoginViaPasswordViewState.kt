/*
 * Read-only contract for the password login screen: the loading flag, the login method,
 * quick-login availability and the login button, on top of the inputs from InputViewState.
 */
package com.welteza.app.ui.authFlow.login.viaPassword

import com.welteza.app.model.LoginMethod
import com.welteza.app.model.PinCodeState
import com.welteza.app.uiCore.input.InputModel
import com.welteza.app.uiCore.input.InputViewState
import com.welteza.app.uiCore.widget.LoadingButtonNewModel

abstract class LoginViaPasswordViewState(inputModels: List<InputModel>) : InputViewState(inputModels) {

    abstract val isLoading: Boolean

    abstract val loginMethod: LoginMethod

    abstract val pinCodeState: PinCodeState

    abstract val loginButtonModel: LoadingButtonNewModel
}
