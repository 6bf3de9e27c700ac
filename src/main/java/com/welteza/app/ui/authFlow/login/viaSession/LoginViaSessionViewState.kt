/*
 * Abstract state that the fragment renders: the input states from InputViewState plus a login
 * button model and a loading flag.
 */
package com.welteza.app.ui.authFlow.login.viaSession

import com.welteza.app.uiCore.input.InputModel
import com.welteza.app.uiCore.input.InputViewState
import com.welteza.app.uiCore.widget.LoadingButtonNewModel

abstract class LoginViaSessionViewState(inputModels: List<InputModel>) : InputViewState(inputModels) {

    abstract val loginButtonModel: LoadingButtonNewModel

    abstract val isLoading: Boolean
}
