/*
 * Defines what the fragment reads from this step's state: the loading flag and the next button
 * model, on top of the input state from InputViewState.
 */
package com.welteza.app.ui.authFlow.register.step2

import com.welteza.app.uiCore.input.InputModel
import com.welteza.app.uiCore.input.InputViewState
import com.welteza.app.uiCore.widget.LoadingButtonNewModel

abstract class RegisterStep2ViewState(inputModels: List<InputModel>) : InputViewState(inputModels) {

    abstract val nextButtonModel: LoadingButtonNewModel

    abstract val isLoading: Boolean
}
