/*
 * Declares the read-only contract that the step-three recovery screen binds to: one loading flag
 * for the whole form, plus models for its next and resend buttons.
 */
package com.welteza.app.ui.authFlow.recovery.step3

import com.welteza.app.uiCore.input.InputModel
import com.welteza.app.uiCore.input.InputViewState
import com.welteza.app.uiCore.widget.LoadingButtonNewModel

abstract class RecoveryStep3ViewState(inputModels: List<InputModel>) : InputViewState(inputModels) {

    abstract fun isLoading(): Boolean

    abstract val nextButtonModel: LoadingButtonNewModel

    abstract val repeatButtonModel: LoadingButtonNewModel

}
