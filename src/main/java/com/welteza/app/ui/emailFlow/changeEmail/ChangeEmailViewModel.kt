/*
 * Runs a two-step email change: step one checks the new address and asks the server to change it,
 * and step two sends the old and new codes and then refreshes the user. One
 * ChangeEmailViewStateImpl holds the step, inputs, errors and loading flag. Each change to it is
 * followed by notifyViewState, which posts that same object to viewState. doAction is the entry
 * point and picks the request by the current step once validation passes. Failures become a field
 * error, a Yes/No dialog or a generic error message.
 */
package com.welteza.app.ui.emailFlow.changeEmail

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welteza.app.R
import com.welteza.app.handler.ErrorMessageHandler
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.uiMessage.DialogUIMessage
import com.welteza.app.model.uiMessage.UIMessage
import com.welteza.app.repository.ChangeEmailRepository
import com.welteza.app.repository.CheckEmailRepository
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

class ChangeEmailViewModel(
    inputUIViewStates: List<InputUIViewState>,
    private val changeEmailRepository: ChangeEmailRepository,
    userRefresher: UserRefresher,
    private val errorMessageHandler: ErrorMessageHandler,
    private val application: Application,
    olimpAppEnvironment: OlimpAppEnvironment,
    private val checkEmailRepository: CheckEmailRepository
) : EmailActionViewModel(
    userRefresher,
    olimpAppEnvironment
) {

    /**
     * Shared mutable state that every method reads and changes; viewState only ever publishes this
     * one instance.
     */
    private val viewStateImpl = ChangeEmailViewStateImpl(inputUIViewStates, olimpAppEnvironment)

    private val _viewState = MutableLiveData<ChangeEmailViewState>()
    val viewState: LiveData<ChangeEmailViewState> = _viewState

    init {
        // Publishes the starting state so observers have a value before any action runs.
        notifyViewState()
    }

    override fun notifyViewState() {
        // postValue lets coroutines publish from any thread; since the object is always the same,
        // each post just makes observers read it again.
        _viewState.postValue(viewStateImpl)
    }

    override fun getInputUIViewStateSide(): InputUIViewStateSide = viewStateImpl

    fun doAction() {
        // Validation happens before any request, so an invalid form never reaches the
        // repositories.
        if (validationNotSuccess()) {
            return
        }

        when (viewStateImpl.step()) {
            Steps.STEP_1 -> changeEmailOnNewEmail()
            Steps.STEP_2 -> approveChangingEmail()
        }
    }

    /**
     * return@launch inside runCatching ends the whole coroutine, so an address rejected by
     * checkEmail skips both onSuccess and onFailure.
     */
    private fun changeEmailOnNewEmail() = launch {
        runCatching {
            viewStateImpl.makeLoading()

            notifyViewState()

            val isValid = checkEmailRepository.checkEmail(viewStateImpl.email())

            if (!isValid) {
                viewStateImpl.newError(1, application.getStringSafety(R.string.validation_email_is_invalid))
                viewStateImpl.stopLoading()

                notifyViewState()

                // Short pause before scrolling to the invalid field
                delay(200)
                scrollToIdEventImpl.postValue(getInputUIViewStateSide().firstInvalidId())
                // Leaves the step at STEP_1, so the next doAction runs this check again.
                return@launch
            }

            changeEmailRepository.changeEmailOnNewEmail(viewStateImpl.email())

        }.onSuccess {
            sendMessage(
                DialogUIMessage.Builder()
                    .withMessage(R.string.settings_email_action_change_code_been_sent)
                    .withPositiveActionText(R.string.ok)
                    .create()
            )

            viewStateImpl.stopLoading()
            // The step moves only after the server accepted the change, so the next doAction calls
            // approveChangingEmail.
            viewStateImpl.makeStep(Steps.STEP_2)

            notifyViewState()
        }.onFailure {
            // A cancelled coroutine ends here without changing the state or showing a message.
            if (it is CancellationException) {
                return@launch
            }

            viewStateImpl.stopLoading()

            notifyViewState()

            // A 400 response shows the server's text as an error on input 1 rather than as a
            // dialog.
            if (it is OlimpNetworkException && it.code == 400) {
                viewStateImpl.newError(1, it.msg)

                notifyViewState()

                // Short pause before scrolling to the invalid field
                delay(200)
                scrollToIdEventImpl.postValue(viewStateImpl.firstInvalidId())

                return@launch
            }

            if (it is OlimpNetworkException && it.code == 208) {
                // The server's text comes first, then the localized line after a newline.
                val message = it.msg + "\n" + application.getStringSafety(R.string.settings_email_action_change_208_error)

                // This Yes/No dialog carries id 349, and the step stays at STEP_1.
                sendMessage(
                    DialogUIMessage.Builder()
                        .withMessage(message)
                        .withPositiveActionText(R.string.yes)
                        .withNegativeActionText(R.string.no)
                        .withId(349)
                        .create()
                )

                return@launch
            }

            // Any other failure goes through errorMessageHandler.handleAndReport, which supplies
            // the text for the generic message.
            sendMessage(UIMessage.defaultErrorMessage(errorMessageHandler.handleAndReport(it)))
        }
    }

    private fun approveChangingEmail() = launch {
        runCatching {
            viewStateImpl.makeLoading()

            notifyViewState()

            // Both codes are read from the current state at the moment of the request.
            changeEmailRepository.approveChangingEmail(
                viewStateImpl.oldCode(),
                viewStateImpl.newCode()
            )

        }.onSuccess {
            // The ready event and the loading reset run only inside the callback given to
            // tryRefreshUserInfo.
            tryRefreshUserInfo {
                sendReadyEvent()
                viewStateImpl.stopLoading()

                notifyViewState()
            }
        }.onFailure {
            if (it is CancellationException) {
                return@launch
            }

            viewStateImpl.stopLoading()

            notifyViewState()

            sendMessage(UIMessage.defaultErrorMessage(errorMessageHandler.handleAndReport(it)))
        }
    }

    fun makeStep2ForUnknownEmail() {
        // Moves to STEP_2 without a request and clears input 1.
        viewStateImpl.makeStep(Steps.STEP_2)
        viewStateImpl.newText(1, "")

        notifyViewState()
    }
}
