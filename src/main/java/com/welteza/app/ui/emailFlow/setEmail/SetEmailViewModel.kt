/*
 * Drives a two-step flow for setting an account email. In step 1 the address is checked, a code is
 * requested, and a dialog reports that it was sent. In step 2 the code and email are submitted for
 * approval, then user info is refreshed. doAction picks the step from the current state. All state
 * lives in the mutable viewStateImpl, and every change reaches observers only when notifyViewState
 * reposts it.
 */
package com.welteza.app.ui.emailFlow.setEmail

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welteza.app.R
import com.welteza.app.handler.ErrorMessageHandler
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.uiMessage.DialogUIMessage
import com.welteza.app.model.uiMessage.UIMessage
import com.welteza.app.repository.CheckEmailRepository
import com.welteza.app.repository.SetEmailRepository
import com.welteza.app.repository.UserRefresher
import com.welteza.app.ui.emailFlow.common.EmailActionViewModel
import com.welteza.app.ui.emailFlow.common.Steps
import com.welteza.app.uiCore.inputUI.InputUIViewState
import com.welteza.app.uiCore.inputUI.InputUIViewStateSide
import com.welteza.app.util.getStringSafety
import com.work.api_common.exceptions.OlimpNetworkException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Server error code that shows a yes/no dialog instead of the default error message.
 */
private const val CODE_EMAIL_ALREADY_EXIST = 208
/**
 * Id set on that yes/no dialog so its answer can be told apart from other dialogs.
 */
private const val ID_SHOW_CONFIRM_DIALOG_FOR_UNKNOWN_EMAIL = 1190

class SetEmailViewModel(
    inputUIViewStates: List<InputUIViewState>,
    olimpAppEnvironment: OlimpAppEnvironment,
    internal val setEmailRepository: SetEmailRepository,
    private val checkEmailRepository: CheckEmailRepository,
    userRefresher: UserRefresher,
    internal val errorMessageHandler: ErrorMessageHandler,
    private val application: Application,
) : EmailActionViewModel(userRefresher, olimpAppEnvironment) {
    internal val viewStateImpl = SetEmailViewStateImpl(inputUIViewStates)
    private val _viewState = MutableLiveData<SetEmailViewState>()
    val viewState: LiveData<SetEmailViewState> = _viewState

    /**
     * Publishes the starting state so observers have a value before any action runs.
     */
    init {
        notifyViewState()
    }

    override fun getInputUIViewStateSide(): InputUIViewStateSide = viewStateImpl

    fun doAction() {
        // Nothing is launched when input validation fails.
        if (validationNotSuccess()) {
            return
        }

        // Any step other than 1 and 2 does nothing.
        when (viewStateImpl.currentStep()) {
            Steps.STEP_1 -> setNewEmail()
            Steps.STEP_2 -> approveSetNewEmail()
            else -> {
                // Nothing to do
            }
        }
    }

    private fun setNewEmail() = launch {
        runCatching {
            viewStateImpl.makeLoading()
            notifyViewState()

            // On a failed check, input 1 gets the error. return@launch then ends the coroutine
            // inside runCatching, so neither onSuccess nor onFailure runs and no code is
            // requested.
            if (checkEmailRepository.checkEmail(viewStateImpl.email()).not()) {
                viewStateImpl.newError(
                    1,
                    application.getStringSafety(R.string.validation_email_is_invalid)
                )
                viewStateImpl.stopLoading()
                notifyViewState()
                // waiting to correctly scroll
                delay(200L)
                scrollToIdEventImpl.postValue(getInputUIViewStateSide().firstInvalidId())
                return@launch
            }

            setEmailRepository.setNewEmail(viewStateImpl.email())
        }.onSuccess {
            sendMessage(
                DialogUIMessage.Builder()
                    .withMessage(R.string.settings_email_action_set_code_been_sent)
                    .withPositiveActionText(R.string.ok)
                    .create()
            )
            viewStateImpl.stopLoading()
            // After this, the next doAction call goes to approveSetNewEmail.
            viewStateImpl.makeStep(Steps.STEP_2)
            notifyViewState()
        }.onFailure {
            // A cancelled coroutine leaves the state and messages untouched.
            if (it is CancellationException) return@onFailure

            viewStateImpl.stopLoading()
            notifyViewState()
            if (it is OlimpNetworkException && it.code == CODE_EMAIL_ALREADY_EXIST) {
                // The server message and a localized suffix are joined on separate lines.
                val message = "${it.msg}\n${application.getStringSafety(R.string.settings_email_action_set_208_error)}"
                sendMessage(
                    DialogUIMessage.Builder()
                        .withId(ID_SHOW_CONFIRM_DIALOG_FOR_UNKNOWN_EMAIL)
                        .withMessage(message)
                        .withPositiveActionText(R.string.yes)
                        .withNegativeActionText(R.string.no)
                        .create()
                )
            } else {
                sendMessage(UIMessage.defaultErrorMessage(errorMessageHandler.handleAndReport(it)))
            }
        }
    }

    /**
     * Do step 2 for unknown email.
     */
    fun makeStep2ForUnknownEmail() {
        // Moves to step 2 without requesting a code and empties the text of input 1.
        viewStateImpl.makeStep(Steps.STEP_2)
        viewStateImpl.newText(1, "")
        notifyViewState()
    }

    private fun approveSetNewEmail() = launch {
        runCatching {
            viewStateImpl.makeLoading()
            notifyViewState()

            setEmailRepository.approveSetNewEmail(viewStateImpl.code(), viewStateImpl.email())
        }.onSuccess {
            // Loading stops only inside the refresh callback, after the ready event is sent.
            tryRefreshUserInfo {
                sendReadyEvent()

                viewStateImpl.stopLoading()
                notifyViewState()
            }
        }.onFailure {
            if (it is CancellationException) return@onFailure

            viewStateImpl.stopLoading()
            notifyViewState()
            sendMessage(UIMessage.defaultErrorMessage(errorMessageHandler.handleAndReport(it)))
        }
    }

    override fun notifyViewState() {
        // postValue can be called from any thread, and the same mutable instance is posted each
        // time.
        _viewState.postValue(viewStateImpl)
    }
}
