/*
 * Holds the form state for a two-step change of an email address. The step and the loading flag
 * decide which input is validated, the button text, which action can be submitted and the
 * subtitle. The view model sets isLoading and step and then asks for a redraw, and these getters
 * read them.
 */
package app.ui.emailflow

import android.app.Application
import app.common.util.getStringOrEmpty
import app.ui.base.EmailStep
import app.ui.input2.ValidatedInput
import app.ui.player.LoadingButtonModel
import com.welteza.app.kz.R
import com.welteza.app.model.textWrapper.toTextWrapper

class EmailNewFormState(
    inputModels: List<ValidatedInput>,
    private val application: Application,
) : BaseFormState(inputModels) {

    /**
     * While true, the button shows loading and ignores clicks, and neither step can be submitted.
     */
    var isLoading = false

    var step = EmailStep.STEP_1


    override fun isInputValid(): Boolean {
        return when (step) {
            EmailStep.STEP_1 -> isValidInput(listOf(R.id.code_edit_text))
            EmailStep.STEP_2 -> isValidInput(listOf(R.id.email_edit_text))
        }
    }

    override fun getButtonState() = LoadingButtonModel(
        isLoading = isLoading,
        textWrapper = when (step) {
            EmailStep.STEP_1 -> R.string.next.toTextWrapper()
            EmailStep.STEP_2 -> R.string.send_code.toTextWrapper()
        },
        viewClickable = !isLoading
    )

    override val isProgressVisible: Boolean
        get() = isLoading

    override val isEmailSubmittable: Boolean
        get() = isLoading.not() && step == EmailStep.STEP_1

    override val isCodeSubmittable: Boolean
        get() = isLoading.not() && step == EmailStep.STEP_2

    override val isEmailStep: Boolean
        get() = step == EmailStep.STEP_1
    override val isCodeStep: Boolean
        get() = step == EmailStep.STEP_2

    override fun getSubtitle() = when (step) {
        EmailStep.STEP_1 -> application.getStringOrEmpty(R.string.enter_new_email)
        EmailStep.STEP_2 -> {
            val email = getTextById(R.id.email_edit_text)

            if (email.isNotBlank()) {
                application.getStringOrEmpty(R.string.settings_email_action_set_subtitle_step2)
                    .replace("[EMAIL]", email, false)
            } else {
                application.getStringOrEmpty(R.string.settings_email_action_set_subtitle_step2_unknown)
            }
        }
    }
}
