/*
 * Declares what the final recovery screen reads from its state: whether a request is loading, and
 * the model for its ready button.
 */
package com.welteza.app.ui.authFlow.recovery.step4

import com.welteza.app.uiCore.input.InputModel
import com.welteza.app.uiCore.input.InputViewState
import com.welteza.app.uiCore.widget.LoadingButtonNewModel

abstract class RecoveryStep4ViewState(inputModels: List<InputModel>) : InputViewState(inputModels) {

    abstract fun isLoading(): Boolean

    abstract val readyButtonModel: LoadingButtonNewModel

}
