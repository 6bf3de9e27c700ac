/*
 * Completes the final password step: it validates input, checks that both entries match, changes
 * the password and then logs in with it. All state lives in viewStateImpl, and each change is
 * followed by notifyViewState so the fragment rebinds. On success it sends the additional security
 * event and navigates with AuthFinishNavCmd. On failure it clears loading and shows the message
 * produced by the error handler.
 */
package com.welteza.app.ui.authFlow.register.step3

import android.app.Application
import com.welteza.app.R
import com.welteza.app.handler.ErrorMessageHandler
import com.welteza.app.model.User
import com.welteza.app.model.forScreens.authFlow.AuthFinishNavCmd
import com.welteza.app.other.AdditionalSecurityEventSender
import com.welteza.app.repository.ChangePasswordRepository
import com.welteza.app.repository.LoginRepository
import com.welteza.app.uiCore.BaseInputViewModelNew
import com.welteza.app.uiCore.input.FocusStrategy
import com.welteza.app.uiCore.input.InputModel
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class RegisterStep3ViewModel(
    application: Application,
    inputModels: List<InputModel>,
    private val user: User,
    private val loginRepository: LoginRepository,
    private val errorMessageHandler: ErrorMessageHandler,
    private val changePasswordRepository: ChangePasswordRepository,
    private val additionalSecurityEventSender: AdditionalSecurityEventSender
) : BaseInputViewModelNew<RegisterStep3ViewState>(application) {

    /**
     * This holds the loading flag and reads the field texts, and currentViewState exposes this
     * same object.
     */
    private val viewStateImpl = RegisterStep3ViewStateImpl(
        application = application,
        inputModels = inputModels,
    )
    override val currentViewState: RegisterStep3ViewState = viewStateImpl

    /**
     * Publishes the first state and puts focus on the password field.
     */
    init {
        notifyViewState()

        sendInputEvent(R.id.password_edit_text, FocusStrategy.FOCUS)
    }

    /**
     * Returns early when the rules fail or a request is already loading.
     */
    fun wannaReady() {
        if (!validate()) return
        if (viewStateImpl.isLoading()) return

        val password = viewStateImpl.password
        // A mismatch shows its error on the repeat field and focuses that field.
        if (password != viewStateImpl.rePassword) {
            errorThanFocusSync(
                errorResId = R.string.validation_repeat_password_not_match,
                editTextId = R.id.re_password_edit_text,
            )
            return
        }

        launch {
            runCatching {
                // Loading is set inside the coroutine, before the calls, so the button shows its
                // spinner during the password change and the login.
                viewStateImpl.makeLoading()
                notifyViewState()

                // The old password is the one the user arrived with, and the login that follows
                // uses the new password.
                changePasswordRepository.silenceChangePassword(
                    session = user.session,
                    oldPassword = user.password,
                    newPassword = password,
                )

                loginRepository.loginViaPassword(user.login, password)
            }.onSuccess {
                viewStateImpl.stopLoading()
                notifyViewState()
                additionalSecurityEventSender.sendAdditionalSecurityEvent()
                sendNavCmd(AuthFinishNavCmd())
            }.onFailure { e ->
                if (e is CancellationException) return@onFailure
                viewStateImpl.stopLoading()
                notifyViewState()

                sendDefaultUIMessage(errorMessageHandler.handleAndReport(e))
            }
        }
    }

}
