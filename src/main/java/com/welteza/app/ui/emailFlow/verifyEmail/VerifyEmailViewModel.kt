/*
 * Runs the email verification screen. When it is created, it publishes the loading state and
 * requests a code. doAction submits the code the user entered. Both flows change one shared
 * VerifyEmailViewStateImpl and then republish it through notifyViewState, so every update carries
 * the same object in its current state. Sending a code moves the screen between its loading,
 * normal and error groups. Checking a code only toggles the action-loading flag and reports any
 * failure as a message.
 */
package com.welteza.app.ui.emailFlow.verifyEmail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.welteza.app.handler.ErrorMessageHandler
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.uiMessage.UIMessage
import com.welteza.app.repository.UserRefresher
import com.welteza.app.repository.VerifyEmailRepository
import com.welteza.app.ui.emailFlow.common.EmailActionViewModel
import com.welteza.app.uiCore.inputUI.InputUIViewState
import com.welteza.app.uiCore.inputUI.InputUIViewStateSide
import com.work.api_common.exceptions.OlimpNetworkException

import java.util.concurrent.CancellationException

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VerifyEmailViewModel(
    inputUIViewStates: List<InputUIViewState>,
    private val verifyEmailRepository: VerifyEmailRepository,
    userRefresher: UserRefresher,
    private val errorMessageHandler: ErrorMessageHandler,
    olimpAppEnvironment: OlimpAppEnvironment
) : EmailActionViewModel(userRefresher, olimpAppEnvironment) {

    /**
     * This is the screen's only state object. It is also returned as the input side, so code()
     * reads the same inputs the base class works with.
     */
    private val viewStateImpl = VerifyEmailViewStateImpl(inputUIViewStates, olimpAppEnvironment)
    private val _viewState = MutableLiveData<VerifyEmailViewState>()
    override fun getInputUIViewStateSide(): InputUIViewStateSide = viewStateImpl
    val viewState: LiveData<VerifyEmailViewState> = _viewState

    init {
        notifyViewState()
        sendCodeOnEmailForVerification()
    }

    fun sendCodeOnEmailForVerification() {
        launch {
            runCatching {
                viewStateImpl.makeLoading()
                notifyViewState()

                // Keeps the loading state for at least 200 ms before the request starts.
                delay(200)
                verifyEmailRepository.sendCodeOnEmailForVerification()

            }.onSuccess {
                viewStateImpl.makeNormal()
                notifyViewState()
            }.onFailure {
                // A cancelled request leaves the state as it was, so no error group appears.
                if (it is CancellationException) return@onFailure

                // a 208 response is not shown as an error
                if (it is OlimpNetworkException) {
                    if (it.code == 208) {
                        viewStateImpl.makeNormal()
                        notifyViewState()
                        // Exits the whole coroutine, so the generic error handling below is
                        // skipped.
                        return@launch
                    }
                }

                viewStateImpl.makeError(it, errorMessageHandler)
                notifyViewState()
            }
        }
    }

    override fun notifyViewState() {
        // postValue can be called from any thread. If it is called several times before the main
        // thread runs, only the latest value is delivered.
        _viewState.postValue(viewStateImpl)
    }

    fun doAction() {
        // When validation fails, nothing is sent and no loading is shown.
        if (validationNotSuccess()) {
            return
        }
        launch {
            runCatching {
                viewStateImpl.makeLoadingAction()
                notifyViewState()

                verifyEmailRepository.approveVerificationCodeForEmail(viewStateImpl.code())
            }.onSuccess {
                tryRefreshUserInfo {
                    sendReadyEvent()

                    viewStateImpl.stopLoadingAction()
                    notifyViewState()
                }
            }.onFailure {
                if (it is CancellationException) return@onFailure

                viewStateImpl.stopLoadingAction()
                notifyViewState()

                // The status stays unchanged, so the form stays usable and the error is shown only
                // as a message.
                sendMessage(UIMessage.defaultErrorMessage(errorMessageHandler.handleAndReport(it)))
            }
        }
    }
}
