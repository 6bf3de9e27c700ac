/*
 * Completes the password recovery and then signs the user in with the new password. wannaReady
 * validates the inputs and checks that the two passwords match. It then starts a coroutine that
 * sets loading and calls recovery and loginViaPassword in sequence. On success it may show a
 * toast, sends the additional security event and navigates with AuthFinishNavCmd. Any failure
 * other than cancellation clears loading and shows the handled error message.
 */
package com.welteza.app.ui.authFlow.recovery.step4

import android.app.Application
import com.welteza.app.R
import com.welteza.app.handler.ErrorMessageHandler
import com.welteza.app.model.RecoveryStep4Bundle
import com.welteza.app.model.forScreens.authFlow.AuthFinishNavCmd
import com.welteza.app.model.uiMessage.UIMessage
import com.welteza.app.other.AdditionalSecurityEventSender
import com.welteza.app.repository.LoginRepository
import com.welteza.app.repository.RecoveryRepository
import com.welteza.app.uiCore.BaseInputViewModelNew
import com.welteza.app.uiCore.input.FocusStrategy
import com.welteza.app.uiCore.input.InputModel
import com.welteza.app.util.removeFromBeginIfCan
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class RecoveryStep4ViewModel(
    application: Application,
    inputModels: List<InputModel>,
    private val bundle: RecoveryStep4Bundle,
    private val loginRepository: LoginRepository,
    private val recoveryRepository: RecoveryRepository,
    private val errorMessageHandler: ErrorMessageHandler,
    private val additionalSecurityEventSender: AdditionalSecurityEventSender,
) : BaseInputViewModelNew<RecoveryStep4ViewState>(application) {

    private val viewStateImpl = RecoveryStep4ViewStateImpl(application, inputModels)

    override val currentViewState: RecoveryStep4ViewState = viewStateImpl

    /**
     * Publishes the first state and focuses the password field as soon as the view model exists.
     */
    init {
        notifyViewState()
        sendInputEvent(R.id.password_edit_text, FocusStrategy.FOCUS)
    }

    fun wannaReady() {
        if (!validate(FocusStrategy.FOCUS)) return
        // Drops repeated calls while a request is already running.
        if (viewStateImpl.isLoading()) return

        val password = viewStateImpl.password
        val rePassword = viewStateImpl.rePassword

        // This is reached only after per-field validation passed. A mismatch shows an error on the
        // repeat field and focuses it without sending any request.
        if (password != rePassword) {
            errorThanFocusSync(R.string.validation_repeat_password_not_match, R.id.re_password_edit_text)
            return
        }

        launch {
            // A leading plus is removed if present, so "+123" becomes "123". The same value is
            // used for both recovery and login.
            val phoneWithoutPlus = bundle.phone.removeFromBeginIfCan("+")

            // Loading is set inside runCatching, so the failure branch resets it.
            runCatching { // only from this to errors

                viewStateImpl.makeLoading()
                notifyViewState()

                recoveryRepository.recovery(
                    phone = phoneWithoutPlus,
                    smsCode = bundle.smsCode,
                    password = password,
                    rePassword = rePassword
                )
                // Runs only if recovery did not throw. Its result becomes the loginBundle given to
                // onSuccess.
                loginRepository.loginViaPassword(credential = phoneWithoutPlus, password = password)
            }.onSuccess { loginBundle ->
                viewStateImpl.stopLoading()
                notifyViewState()

                // The toast is shown only when the login result asks for it, and it is sent
                // through the error toast style.
                if (loginBundle.needShowToast) {
                    sendMessage(UIMessage.toastErrorMessage(loginBundle.toastMessage))
                }

                additionalSecurityEventSender.sendAdditionalSecurityEvent()

                sendNavCmd(AuthFinishNavCmd())
            }.onFailure { e ->
                if (e !is CancellationException) {
                    viewStateImpl.stopLoading()
                    notifyViewState()

                    sendDefaultUIMessage(errorMessageHandler.handleAndReport(e))
                }
            }
        }
    }
}
