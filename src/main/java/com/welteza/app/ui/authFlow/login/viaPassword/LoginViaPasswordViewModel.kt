/*
 * Runs the password login screen. It holds all mutable state in one LoginViaPasswordViewStateImpl
 * and pushes it to the view with notifyViewState after each change. On start it focuses the phone
 * field or the password field. wannaLogin checks the inputs, marks the state as loading and calls
 * loginRepository.loginViaPassword. On success it clears quick login and navigates to the end of
 * the auth flow; on failure it shows field errors or a general message. The other wanna methods
 * only send navigation commands, and onCleared writes the valid phone and credential back to
 * storage.
 */
package com.welteza.app.ui.authFlow.login.viaPassword

import android.app.Application

import com.welteza.app.R
import com.welteza.app.handler.ErrorMessageHandler
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.LoginMethod
import com.welteza.app.model.LoginMethodModel
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.forScreens.authFlow.AuthFinishNavCmd
import com.welteza.app.model.forScreens.authFlow.LoginViaPinCodeNavCmd
import com.welteza.app.model.forScreens.authFlow.RecoveryStep1NavCmd
import com.welteza.app.model.uiMessage.UIMessage
import com.welteza.app.other.AdditionalSecurityEventSender
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.repository.LoginRepository
import com.welteza.app.storage.LoginMethodStorage
import com.welteza.app.uiCore.BaseInputViewModelNew
import com.welteza.app.uiCore.input.FocusStrategy
import com.welteza.app.uiCore.input.InputModel
import com.welteza.app.util.ONLY_DIGITS_REGEX
import com.welteza.app.util.removeFromBeginIfCan
import com.work.api_common.exceptions.OlimpNetworkException

import java.util.concurrent.CancellationException

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoginViaPasswordViewModel(
    application: Application,
    inputModels: List<InputModel>,
    private val storage: LoginMethodStorage,
    private val loginRepository: LoginRepository,
    private val errorMessageHandler: ErrorMessageHandler,
    private val olimpAppEnvironment: OlimpAppEnvironment,
    private val remoteSettingsGetter: RemoteSettingsGetter,
    private val additionalSecurityEventSender: AdditionalSecurityEventSender
) : BaseInputViewModelNew<LoginViaPasswordViewState>(application) {

    /**
     * Single state object for the screen's lifetime. The view model mutates it in place, and
     * currentViewState returns this same instance, so the view always reads the live values.
     */
    private val viewStateImpl: LoginViaPasswordViewStateImpl = LoginViaPasswordViewStateImpl(
        storage,
        application,
        inputModels,
        olimpAppEnvironment
    )

    override val currentViewState: LoginViaPasswordViewState get() = viewStateImpl

    init {
        // Publishes the state before any user action, so the texts seeded from storage are shown
        // at once.
        notifyViewState()

        // focus with some delay
        val editTextIdWithFocusId = if (storage.getModel().phone.isBlank()) {
            // A blank saved phone, such as "", sends focus to the phone field; any stored phone
            // sends focus to the password field instead.
            R.id.phone_edit_text
        } else {
            R.id.password_edit_text
        }

        launch {
            // Any exception thrown inside, including cancellation while the view model is cleared
            // during the 200 ms delay, is swallowed here.
            runCatching {
                delay(200L)
                sendInputEvent(editTextIdWithFocusId, FocusStrategy.FOCUS)
            }
        }
    }

    fun newLoginMethod(method: LoginMethod) {
        // Choosing the method that is already active changes nothing and skips a redundant redraw.
        if (viewStateImpl.loginMethod == method) return

        viewStateImpl.newLoginMethod(method)
        notifyViewState()
    }

    fun wannaBottomAction() {
        // The command is built by createNavCmdForBottomAction from the current state and the
        // remote settings.
        sendNavCmd(createNavCmdForBottomAction(viewStateImpl, remoteSettingsGetter))
    }

    fun wannaRecovery() {
        // The recovery screen is prefilled only with a phone that passes its input model's
        // validation; otherwise it gets an empty string.
        val phone = viewStateImpl.inputModels
            .find { it.editTextId == R.id.phone_edit_text }
            ?.takeIf { it.isValid() }
            ?.getCurrentText()
            ?.toString()
            ?: ""

        sendNavCmd(RecoveryStep1NavCmd(phone))
    }

    fun wannaLoginViaPinCode() {
        sendNavCmd(LoginViaPinCodeNavCmd(null))
    }

    fun wannaLogin() {
        // Lists the field the current method does not use: the credential field in phone mode and
        // the phone field in credential mode. It is handed to validateExcludeIds, which gates the
        // request.
        val inputIdsForFocus = when (viewStateImpl.loginMethod) {
            LoginMethod.WITH_PHONE -> listOf(R.id.credential_edit_text)
            LoginMethod.WITH_CREDENTIAL -> listOf(R.id.phone_edit_text)
        }

        if (!validateExcludeIds(inputIdsForFocus, FocusStrategy.FOCUS)) {
            return
        }

        // Checked after validation, so a second tap during a running request still runs validation
        // but sends no new request.
        if (viewStateImpl.isLoading) return

        launch {
            viewStateImpl.makeLoading()
            notifyViewState()

            // Captured before the request, so the 401 error mapping uses the method the request
            // was actually sent with.
            val loginMethod = viewStateImpl.loginMethod

            val credential = when (loginMethod) {
                // Phone mode sends the phone text after removeFromBeginIfCan("+"); credential mode
                // sends the credential text unchanged.
                LoginMethod.WITH_PHONE -> viewStateImpl.phone.removeFromBeginIfCan("+")
                LoginMethod.WITH_CREDENTIAL -> viewStateImpl.credential
            }

            runCatching {
                loginRepository.loginViaPassword(credential, viewStateImpl.password)
            }.onSuccess { loginContinue ->
                if (loginContinue.needShowToast) {
                    sendMessage(UIMessage.toastErrorMessage(loginContinue.toastMessage))
                }

                // A successful password login clears any stored quick login.
                KoinHelper.quickLoginStorage.setQuickLogin(null)

                // Loading is cleared and published before the security event and the navigation.
                viewStateImpl.stopLoading()
                notifyViewState()

                additionalSecurityEventSender.sendAdditionalSecurityEvent()
                sendNavCmd(AuthFinishNavCmd())
            }.onFailure { t ->
                if (t is CancellationException) return@onFailure

                // A cancelled coroutine returns above and leaves the state untouched; every other
                // failure clears the loading flag here.
                viewStateImpl.stopLoading()

                when {
                    t is OlimpNetworkException && t.code == 401 -> {
                        // Credential mode focuses the credential field; phone mode overrides this
                        // to the phone field.
                        var focusId = R.id.credential_edit_text

                        val (errorId, errorIds) = when (loginMethod) {
                            LoginMethod.WITH_PHONE -> {
                                focusId = R.id.phone_edit_text

                                R.string.validation_phone_or_password_are_not_correct to listOf(
                                    R.id.phone_edit_text,
                                    R.id.password_edit_text
                                )
                            }
                            LoginMethod.WITH_CREDENTIAL -> {
                                val errorStringId = if (viewStateImpl.credential matches ONLY_DIGITS_REGEX) {
                                    R.string.validation_login_or_password_are_not_correct
                                } else {
                                    R.string.validation_email_or_password_are_not_correct
                                }

                                errorStringId to listOf(
                                    R.id.credential_edit_text,
                                    R.id.password_edit_text
                                )
                            }
                        }

                        // Error messages and focus are handled in one call; this branch does not
                        // call notifyViewState itself.
                        errorsThanFocusAsync(errorId, errorIds, focusId)
                    }
                    else -> {
                        // Publishes the cleared loading flag, then shows the message produced by
                        // handleAndReport.
                        notifyViewState()

                        sendDefaultUIMessage(errorMessageHandler.handleAndReport(t))
                    }
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()

        // save input models
        val phone = viewStateImpl.inputModels
            .find { it.editTextId == R.id.phone_edit_text }
            ?.takeIf { it.isValid() }
            ?.getCurrentText()
            ?.toString()
            ?: ""

        val credential = viewStateImpl.inputModels
            .find { it.editTextId == R.id.credential_edit_text }
            ?.takeIf { it.isValid() }
            ?.getCurrentText()
            ?.toString()
            ?: ""

        // Stores only values whose input model passes validation. An invalid field is saved as "",
        // so the next screen starts with it empty.
        storage.saveModel(LoginMethodModel(phone, credential))
    }
}
