/*
 * Creation publishes the form and at once requests a code. Status goes to LOADING, then to CONTENT
 * or ERROR, and the error dialog carries a repeat button. Confirming uses the separate isLoading
 * flag and leaves status as it is while the code is checked.
 */
package emailconfirm

import actions.Action
import android.app.Application
import app.domain.auth.EmailVerificationRepository
import app.domain.auth.UserSession
import app.error.ErrorMessageMapper
import app.ui.base.BaseMessageViewModel
import app.ui.input2.ValidatedInput
import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.toErrorDialog
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.input.FocusStrategy
import com.work.networkext.exceptions.BaseNetworkException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Sends a confirmation code to the account's e-mail, then confirms the code the user types in.
 */
class EmailConfirmViewModel(
    application: Application,
    inputModels: List<ValidatedInput>,
    private val emailRepository: EmailVerificationRepository,
    private val userRepository: UserSession,
    private val errorMessageHandler: ErrorMessageMapper,
) : BaseMessageViewModel<EmailConfirmViewState>(application) {

    /**
     * The address is empty when the user, its info or the e-mail is null.
     */
    val formState = EmailConfirmViewState(inputModels, application, userRepository.user?.info?.email.orEmpty())

    override fun getValidatedInputs(): EmailConfirmViewState = formState

    init {
        // The first published state comes before sendCode sets LOADING.
        notifyStateChanged()
        sendCode()
    }

    private fun sendCode() = launch {
        runCatching {
            formState.status = EmailConfirmViewState.Status.LOADING
            // Cleared on every send, so a retry does not keep the previous error.
            formState.errorParams = null
            notifyStateChanged()
            // The request starts 200 ms after LOADING is published.
            delay(200L)
            emailRepository.sendCodeOnEmailForVerification()
        }.onSuccess {
            formState.status = EmailConfirmViewState.Status.CONTENT
            notifyStateChanged()
            postFocus(R.id.code_edit_text, FocusStrategy.FOCUS)
        }.onFailure { throwable ->
            // a cancellation is reported only through its cause
            val error = (if (throwable is CancellationException) throwable.cause else throwable)
                ?: return@onFailure
            // 208: a code has been sent already, so the form is shown as after a send
            if (error is BaseNetworkException && error.code == 208) {
                // Unlike a successful send, this path posts no focus to the code field.
                formState.status = EmailConfirmViewState.Status.CONTENT
            } else {
                formState.status = EmailConfirmViewState.Status.ERROR
                // The mapped error becomes a dialog whose primary button is forced visible and
                // whose text and action are both repeat.
                formState.errorParams = errorMessageHandler.map(error).toErrorDialog().copy(
                    primaryButtonText = R.string.repeat.toTextWrapper(),
                    primaryAction = Action.ResIdAction(R.string.repeat),
                    isPrimaryButtonVisible = true,
                )
            }
            notifyStateChanged()
        }
    }

    /** The error view's repeat button sends the code again. */
    fun onFromErrorAction() {
        sendCode()
    }

    /**
     * The click and done actions share confirm and its guards.
     */
    fun onClickFromConfirmAction() = confirm()

    fun onDoneFromContinueAction() = confirm()

    private fun confirm() {
        if (!focusAndScrollDefault()) return
        // Repeated calls while the code is being checked are dropped.
        if (formState.isLoading) return

        launch {
            runCatching {
                formState.isLoading = true
                notifyStateChanged()
                emailRepository.approveVerificationCodeForEmail(formState.getTextById(R.id.code_edit_text))
            }.onSuccess {
                formState.isLoading = false
                notifyStateChanged()
                // User info is refreshed before the success dialog.
                userRepository.refreshUserInfo()
                showSuccessDialog()
            }.onFailure { throwable ->
                val error = (if (throwable is CancellationException) throwable.cause else throwable)
                    ?: return@onFailure
                // Loading is cleared before the mapped error is posted, so the code can be sent
                // again.
                formState.isLoading = false
                notifyStateChanged()
                postError(errorMessageHandler.map(error))
            }
        }
    }
}
