/*
 * doAction routes each request by screenModel.step: step 1 sends the typed address, and step 2
 * sends both codes. Each request sets isLoading and publishes first, then clears it and publishes
 * again on success or on a failure with a cause. Success in step 1 moves the form to step 2 and
 * shows a notice. Success in step 2 refreshes user info and shows the success dialog.
 */
package emailChange

import android.app.Application
import app.domain.auth.EmailSettingsRepository
import app.domain.auth.UserSession
import app.error.ErrorMessageMapper
import app.error2.NetworkErrorMapper2
import app.report.AppReportComposite
import app.repository.impl.EmailRepository
import app.repository.impl.UserRepositoryImpl
import app.ui.base.BaseMessageViewModel
import app.ui.base.EmailStep
import app.ui.input2.ValidatedInput
import com.welteza.app.kz.R
import com.welteza.app.model.uiMessage.DialogUIMessage
import com.work.networkext.exceptions.BaseNetworkException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Changes the account's e-mail in two steps: the new address is sent (codes go to the current and
 * the new address), then both codes confirm the change.
 */
class EmailChangeViewModel internal constructor(
    application: Application,
    ipInfoFromClient: List<*>,
    userRepository: UserRepositoryImpl,
    appReport: AppReportComposite,
    networkErrorMapper: NetworkErrorMapper2,
    emailRepository: EmailRepository,
) : BaseMessageViewModel<EmailChangeViewState>(application) {

    /**
     * These fields narrow the injected classes to the interfaces the methods use. Property
     * initializers such as screenModel still see the constructor parameters with the same names.
     */
    private val userRepository: UserSession = userRepository
    private val errorMessageHandler: ErrorMessageMapper = networkErrorMapper
    private val emailRepository: EmailSettingsRepository = emailRepository

    /**
     * The unchecked cast does not check elements, so a list holding other types fails only when an
     * element is used. The current address is empty when user, info or email is null.
     */
    @Suppress("UNCHECKED_CAST")
    val screenModel = EmailChangeViewState(
        ipInfoFromClient as List<ValidatedInput>,
        application,
        userRepository.user?.info?.email.orEmpty(),
    )

    override fun getValidatedInputs(): EmailChangeViewState = screenModel

    init {
        notifyStateChanged()
        // Starts with the new-address field focused, as step 1 needs.
        postFocus(R.id.email_edit_text, com.welteza.app.uiCore.input.FocusStrategy.FOCUS)
    }

    /** The button and the keyboard's Done on either field run the action of the current step. */
    fun doAction() {
        // Nothing runs when focusAndScrollDefault returns false or while a request has isLoading
        // set.
        if (!focusAndScrollDefault()) return
        if (screenModel.isLoading) return

        when (screenModel.step) {
            EmailStep.STEP_1 -> sendNewEmail()
            EmailStep.STEP_2 -> approveCodes()
        }
    }

    private fun sendNewEmail() = launch {
        runCatching {
            val email = screenModel.getTextById(R.id.email_edit_text)
            screenModel.isLoading = true
            notifyStateChanged()
            // The request starts 300 ms after the loading state is published. A cancellation
            // during the wait also ends in onFailure.
            delay(300L)
            emailRepository.changeEmailOnNewEmail(email)
        }.onSuccess {
            screenModel.isLoading = false
            // From here EmailChangeViewState checks only the two code fields, enables them and
            // disables the address field.
            screenModel.changeStep(EmailStep.STEP_2)
            notifyStateChanged()
            postUiMessage(
                DialogUIMessage.Builder()
                    .withMessage(R.string.settings_email_action_change_code_been_sent)
                    .withPositiveActionText(R.string.ok)
                    .create()
            )
            focusWithDelay(R.id.old_code_edit_text)
        }.onFailure { throwable ->
            // a cancellation is reported only through its cause
            val error = (if (throwable is CancellationException) throwable.cause else throwable)
                ?: return@onFailure
            // Loading is cleared before either dialog, so the address field, enabled only in step
            // 1 when not loading, can be edited again.
            screenModel.isLoading = false
            notifyStateChanged()
            // 208: the address is known already; the yes/no dialog 349 lets the user go on to the
            // codes without a new request.
            if (error is BaseNetworkException && error.code == 208) {
                // The server's message comes first, then this hint on a new line.
                val hint = application.getString(R.string.settings_email_action_change_208_error)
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

    private fun approveCodes() = launch {
        runCatching {
            screenModel.isLoading = true
            notifyStateChanged()
            // The code for the current address goes first, the new address's code second.
            emailRepository.approveChangingEmail(
                screenModel.getTextById(R.id.old_code_edit_text),
                screenModel.getTextById(R.id.new_code_edit_text),
            )
        }.onSuccess {
            screenModel.isLoading = false
            notifyStateChanged()
            // User info is refreshed before the success dialog is posted.
            userRepository.refreshUserInfo()
            showSuccessDialog()
        }.onFailure { throwable ->
            val error = (if (throwable is CancellationException) throwable.cause else throwable)
                ?: return@onFailure
            screenModel.isLoading = false
            notifyStateChanged()
            postError(errorMessageHandler.map(error))
        }
    }
}
