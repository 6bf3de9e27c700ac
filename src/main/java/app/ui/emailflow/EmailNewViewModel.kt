/*
 * Drives the two-step change of an email address. Step 1 sends the typed address to the repository
 * and, on success, switches the shared form state to step 2 and focuses the code field; step 2
 * sends the typed code and shows a success dialog. Each branch sets isLoading and calls
 * notifyStateChanged, then clears the flag on either outcome before the next redraw.
 */
package app.ui.emailflow

import android.app.Application
import app.common.util.getStringOrEmpty
import app.domain.auth.EmailSettingsRepository
import app.error.ErrorMessageMapper
import app.ui.base.BaseMessageViewModel
import app.ui.base.EmailStep
import com.welteza.app.uiCore.input.FocusStrategy
import app.ui.input2.ValidatedInput
import com.welteza.app.kz.R
import com.welteza.app.model.uiMessage.DialogUIMessage
import com.work.networkext.exceptions.BaseNetworkException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EmailNewViewModel(
    application: Application,
    inputModels: List<ValidatedInput>,
    private val setEmailRepository: EmailSettingsRepository,
    private val errorMessageHandler: ErrorMessageMapper,
): BaseMessageViewModel<EmailNewFormState>(application) {

    /**
     * The same instance is returned by getValidatedInputs, so the base class and this class read
     * and write one form state.
     */
    val uiState = EmailNewFormState(inputModels, application)
    override fun getValidatedInputs(): EmailNewFormState = uiState

    /**
     * Publishes the first state and puts the cursor in the email field as soon as the view model
     * is created.
     */
    init {
        notifyStateChanged()
        postFocus(R.id.email_edit_text, FocusStrategy.FOCUS)
    }

    fun onNextClick() {
        // When focusAndScrollDefault returns false, no request is sent.
        if (!focusAndScrollDefault()) return

        when (uiState.step) {
            EmailStep.STEP_1 -> launch {
                runCatching {
                    val email = uiState.getTextById(R.id.email_edit_text)
                    uiState.isLoading = true
                    notifyStateChanged()
                    // A 300 ms pause follows the loading redraw before the request is made.
                    delay(300L)
                    setEmailRepository.setNewEmail(email)
                }.onSuccess {
                    uiState.isLoading = false
                    uiState.step = EmailStep.STEP_2
                    notifyStateChanged()
                    focusWithDelay(R.id.code_edit_text)
                }.onFailure { throwable ->
                    // a cancellation carries the actual failure as its cause
                    val error = (if (throwable is CancellationException) throwable.cause else throwable)
                        ?: return@onFailure
                    uiState.isLoading = false
                    notifyStateChanged()
                    // A network error with code 208 gets a yes/no dialog with id 349 that shows
                    // the server message followed by a hint line; all other errors go through the
                    // mapper.
                    if (error is BaseNetworkException && error.code == 208) {
                        val hint = application.getStringOrEmpty(R.string.settings_email_action_set_208_error)
                        postUiMessage(
                            DialogUIMessage.Builder()
                                .withMessage("${error.msg}\n$hint")
                                .withPositiveActionText(R.string.yes)
                                .withNegativeActionText(R.string.no)
                                .withId(349)
                                .create()
                        )
                    } else {
                        postError(errorMessageHandler.map(error))
                    }
                }
            }
            EmailStep.STEP_2 -> launch {
                runCatching {
                    uiState.isLoading = true
                    notifyStateChanged()

                    val code = uiState.getTextById(R.id.code_edit_text)

                    // The code confirms the address, and the user is refreshed before the success
                    // dialog shows, so the settings show the address.
                    setEmailRepository.sendCodeOnEmail(code)
                }.onSuccess {
                    uiState.isLoading = false
                    notifyStateChanged()
                    // The form stays on step 2; only the dialog follows success.
                    showSuccessDialog()
                }.onFailure { throwable ->
                    val error = (if (throwable is CancellationException) throwable.cause else throwable)
                        ?: return@onFailure
                    uiState.isLoading = false
                    notifyStateChanged()
                    postError(errorMessageHandler.map(error))
                }
            }
        }
    }
}
