/*
 * Describes a two-step set-email screen from two mutable fields, the current step and a loading
 * flag. makeStep, makeLoading and stopLoading change these fields, and each visibility, enabled,
 * validation and text query reads them again, so the screen must be queried again after each
 * change. The email is the input with id 1, and the code is id 2.
 */
package com.welteza.app.ui.emailFlow.setEmail

import android.content.Context
import com.welteza.app.R
import com.welteza.app.ui.emailFlow.common.Steps
import com.welteza.app.uiCore.inputUI.InputUIViewState
import com.welteza.app.util.getStringSafety

class SetEmailViewStateImpl(override val inputUIViewStates: List<InputUIViewState>) : SetEmailViewState {

    private var loading: Boolean = false
    private var step: Steps = Steps.STEP_1

    fun email(): String = getText(1)

    fun code(): String = getText(2)

    override fun isLoading(): Boolean = loading

    override fun visibleCodeInput(): Boolean = step == Steps.STEP_2

    override fun visibleEmailInput(): Boolean = step == Steps.STEP_1

    /**
     * Loading disables an input without hiding it, so the visible input stays shown but locked.
     */
    override fun enabledCodeInput(): Boolean = !loading && step == Steps.STEP_2

    override fun enabledEmailInput(): Boolean = !loading && step == Steps.STEP_1

    override fun validate(): Boolean {
        // Id of the input that is skipped at the current step
        val inputIdForValidate = when (step) {
            Steps.STEP_1 -> 2
            Steps.STEP_2 -> 1
        }
        // At STEP_2 the filter drops id 1, so only the code input is checked; if the filter leaves
        // the list empty, all yields true.
        return inputUIViewStates.filter { it.id != inputIdForValidate }.all { it.validate() }
    }

    /**
     * A null context yields null; at STEP_2 an empty email picks the subtitle variant without the
     * [EMAIL] replacement.
     */
    override fun subtitleText(context: Context?): String? = context?.run {
        val emailString = this@SetEmailViewStateImpl.getText(1)
        when (step) {
            Steps.STEP_1 -> getStringSafety(R.string.enter_new_email)
            Steps.STEP_2 -> {
                if (emailString.isEmpty()) {
                    getStringSafety(R.string.settings_email_action_set_subtitle_step2_unknown)
                } else {
                    getStringSafety(R.string.settings_email_action_set_subtitle_step2)
                        .replace("[EMAIL]", emailString)
                }
            }
        }
    }

    override fun actionText(context: Context?): String? = context?.run {
        when (step) {
            Steps.STEP_1 -> getStringSafety(R.string.next)
            Steps.STEP_2 -> getStringSafety(R.string.send_code)
        }
    }

    fun currentStep(): Steps = step

    fun makeStep(step: Steps) {
        this.step = step
    }

    fun makeLoading() {
        loading = true
    }

    fun stopLoading() {
        loading = false
    }
}
