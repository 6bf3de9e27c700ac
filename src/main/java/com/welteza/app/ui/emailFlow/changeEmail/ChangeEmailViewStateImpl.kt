/*
 * Tracks the two-step change-email screen: the new email is typed on STEP_1, and the two codes are
 * typed on STEP_2. Each visibility and enabled flag, and each button and subtitle text, is
 * computed on every call from the current step and loading flag. The caller moves between steps
 * with makeStep and brackets requests with makeLoading and stopLoading, then reads the flags
 * again. Inputs are addressed by id: 1 is the email, 2 the new code and 3 the old code.
 */
package com.welteza.app.ui.emailFlow.changeEmail

import android.content.Context
import com.welteza.app.R
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.ui.emailFlow.common.Steps
import com.welteza.app.uiCore.inputUI.InputUIViewState
import com.welteza.app.util.get
import com.welteza.app.util.getStringSafety

class ChangeEmailViewStateImpl(
    override val inputUIViewStates: List<InputUIViewState>,
    olimpAppEnvironment: OlimpAppEnvironment
) : ChangeEmailViewState {

    private var loading: Boolean = false
    /**
     * Read once at construction, so the subtitle never reflects a later change to the current
     * user's email.
     */
    private val accountEmail = olimpAppEnvironment.user()?.email.get()
    private var step: Steps = Steps.STEP_1

    override val isLoadingActionButton: Boolean
        get() = loading

    override fun visibleEmailInput(): Boolean = step == Steps.STEP_1

    override fun visibleNewCodeInput(): Boolean = step == Steps.STEP_2

    override fun visibleOldCodeInput(): Boolean = step == Steps.STEP_2

    override fun enabledEmailInput(): Boolean = step == Steps.STEP_1 && !loading

    override fun enabledNewCodeInput(): Boolean = step == Steps.STEP_2 && !loading

    override fun enabledOldCodeInput(): Boolean = step == Steps.STEP_2 && !loading

    /**
     * The button is blocked only while loading, never by the step.
     */
    override fun enabledActionButton(): Boolean = !loading

    override fun validate(): Boolean {
        // ids of the inputs hidden on the current step, skipped by validation
        val idsForValidate = mutableListOf<Int>()
        when (step) {
            Steps.STEP_1 -> {
                // On STEP_1 the two code inputs are hidden, so only id 1 is checked. On STEP_2
                // only id 1 is skipped, so ids 2 and 3 are checked.
                idsForValidate.addAll(listOf(2, 3))
            }

            Steps.STEP_2 -> {
                idsForValidate.add(1)
            }
        }

        // If every input is filtered out, all returns true on the empty list, so validation
        // passes.
        return inputUIViewStates
            .filterNot { idsForValidate.contains(it.id) }
            .all { it.validate() }
    }

    override fun subtitleText(context: Context?): String? {
        if (context == null) {
            return null
        }

        // The email typed on STEP_1 stays in input 1 after the switch to STEP_2, so it can be
        // shown here.
        val email = getText(1)
        return when (step) {
            Steps.STEP_1 -> {
                getStringSafety(context, R.string.enter_new_email)
            }

            Steps.STEP_2 -> {
                // With an empty email, the subtitle falls back to the variant that names only the
                // account email.
                if (email.isNotEmpty()) {
                    getStringSafety(context, R.string.settings_email_action_change_subtitle_step2)
                        .replace("[NEW_EMAIL]", email)
                        .replace("[OLD_EMAIL]", accountEmail)
                } else {
                    getStringSafety(context, R.string.settings_email_action_change_subtitle_step2_unknown)
                        .replace("[OLD_EMAIL]", accountEmail)
                }
            }
        }
    }

    override fun actionButtonText(context: Context?): String? {
        if (context == null) {
            return null
        }

        return when (step) {
            Steps.STEP_1 -> getStringSafety(context, R.string.next)
            Steps.STEP_2 -> getStringSafety(context, R.string.settings_email_action_change_sent_codes_action)
        }
    }

    fun email(): String = getText(1)

    fun newCode(): String = getText(2)

    fun oldCode(): String = getText(3)

    /**
     * Only stores the step and triggers no update, so the caller must republish the view state
     * afterward.
     */
    fun makeStep(step: Steps) {
        this.step = step
    }

    fun makeLoading() {
        loading = true
    }

    fun stopLoading() {
        loading = false
    }

    fun step(): Steps = step
}
