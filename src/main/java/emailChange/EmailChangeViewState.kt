package emailChange

import android.app.Application
import app.common.util.getStringOrEmpty
import app.ui.base.EmailStep
import app.ui.input2.ValidatedInput
import app.ui.input2.ValidatedInputs
import app.ui.player.LoadingButtonModel
import com.welteza.app.kz.R
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper

/**
 * Form of the e-mail change: step 1 takes the new address, step 2 the codes sent to the current
 * and to the new address. The view model changes the step and the loading flag, then publishes it.
 */
class EmailChangeViewState(
    inputModels: List<ValidatedInput>,
    private val application: Application,
    private val currentEmail: String,
) : ValidatedInputs(inputModels) {

    var isLoading = false

    var step = EmailStep.STEP_1
        private set

    fun changeStep(steps: EmailStep) {
        step = steps
    }

    fun setValue(id: Int, text: String): Boolean = setValueById(id, text)

    /** Only the fields of the current step are checked. */
    override fun validateAll(): Boolean = when (step) {
        EmailStep.STEP_1 -> validateExcept(listOf(R.id.old_code_edit_text, R.id.new_code_edit_text))
        EmailStep.STEP_2 -> validateExcept(listOf(R.id.email_edit_text))
    }

    val buttonModel: LoadingButtonModel
        get() = LoadingButtonModel(
            isLoading = isLoading,
            textWrapper = when (step) {
                EmailStep.STEP_1 -> R.string.next.toTextWrapper()
                EmailStep.STEP_2 -> R.string.settings_email_action_change_sent_codes_action.toTextWrapper()
            },
            viewClickable = !isLoading,
        )

    /** Step 2 names both addresses; without a new address only the current one. */
    val title: TextWrapper
        get() = when (step) {
            EmailStep.STEP_1 -> R.string.enter_new_email.toTextWrapper()
            EmailStep.STEP_2 -> {
                val email = getTextById(R.id.email_edit_text)
                if (email.isNotEmpty()) {
                    application.getStringOrEmpty(R.string.settings_email_action_change_subtitle_step2)
                        .replace("[NEW_EMAIL]", email)
                        .replace("[OLD_EMAIL]", currentEmail)
                } else {
                    application.getStringOrEmpty(R.string.settings_email_action_change_subtitle_step2_unknown)
                        .replace("[OLD_EMAIL]", currentEmail)
                }.toTextWrapper()
            }
        }

    val isEmailEnabled: Boolean
        get() = step == EmailStep.STEP_1 && !isLoading

    val isOldCodeEnabled: Boolean
        get() = step == EmailStep.STEP_2 && !isLoading

    val isNewCodeEnabled: Boolean
        get() = step == EmailStep.STEP_2 && !isLoading

    val emailHint: String
        get() = application.getStringOrEmpty(R.string.new_email)

    val oldCodeHint: String
        get() = application.getStringOrEmpty(R.string.change_email_old_code_hint)

    val newCodeHint: String
        get() = application.getStringOrEmpty(R.string.change_email_new_code_hint)
}
