/*
 * Abstract state the fragment reads: the inputs from InputViewState plus the loading flag and the
 * ready button model.
 */
package com.welteza.app.ui.authFlow.register.step3

import com.welteza.app.uiCore.input.InputModel
import com.welteza.app.uiCore.input.InputViewState
import com.welteza.app.uiCore.widget.LoadingButtonNewModel

abstract class RegisterStep3ViewState(
    inputModels: List<InputModel>
) : InputViewState(inputModels) {

    abstract fun isLoading(): Boolean

    abstract val readyButtonModel: LoadingButtonNewModel
}
