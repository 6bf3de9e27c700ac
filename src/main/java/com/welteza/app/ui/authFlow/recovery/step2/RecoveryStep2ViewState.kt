/*
 * Declares what the step-two screen reads: the input fields from InputViewState, the Next button
 * model, a combined busy flag and the captcha display state.
 */
package com.welteza.app.ui.authFlow.recovery.step2

import com.welteza.app.uiCore.input.InputModel
import com.welteza.app.uiCore.input.InputViewState
import com.welteza.app.uiCore.widget.LoadingButtonNewModel

abstract class RecoveryStep2ViewState(inputModels: List<InputModel>) :
    InputViewState(inputModels) {
    abstract val nextButtonModel: LoadingButtonNewModel

    abstract fun isLoading(): Boolean

    abstract val captchaViewState: CaptchaViewState
}
