/*
 * Drives the session login. On creation it publishes the first state and asks the session field to
 * take focus. wannaLogin validates the input, ignores calls while a request is running, then in a
 * coroutine sets loading, sends the entered session to the repository and sends AuthFinishNavCmd
 * on success. Any failure clears loading. A 401 becomes an error on the session field with focus.
 * Other errors go through ErrorMessageHandler and are shown as a UI message.
 */
package com.welteza.app.ui.authFlow.login.viaSession

import android.app.Application
import com.welteza.app.R
import com.welteza.app.handler.ErrorMessageHandler
import com.welteza.app.model.forScreens.authFlow.AuthFinishNavCmd
import com.welteza.app.repository.LoginRepository
import com.welteza.app.uiCore.BaseInputViewModelNew
import com.welteza.app.uiCore.input.FocusStrategy
import com.welteza.app.uiCore.input.InputModel
import com.work.api_common.exceptions.OlimpNetworkException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

class LoginViaSessionViewModel(
    application: Application,
    inputModels: List<InputModel>,
    private val loginRepository: LoginRepository,
    private val errorMessageHandler: ErrorMessageHandler,
) : BaseInputViewModelNew<LoginViaSessionViewState>(application) {

    /**
     * currentViewState is this same object, so changes made through viewStateImpl are what
     * notifyViewState reports.
     */
    private val viewStateImpl = LoginViaSessionViewStateImpl(application, inputModels)


    override val currentViewState: LoginViaSessionViewState = viewStateImpl


    init {
        notifyViewState()
        sendInputEvent(R.id.session_edit_text, FocusStrategy.FOCUS)
    }


    fun wannaLogin() {
        // Validation runs before the loading check, so an invalid field is still reported even
        // during a request.
        if (!validate()) return
        if (viewStateImpl.isLoading) return

        launch {
            // makeLoading runs inside runCatching, so the loading flag is set before the
            // repository call starts.
            runCatching {
                viewStateImpl.makeLoading()
                notifyViewState()

                loginRepository.loginViaSession(viewStateImpl.session)
            }.onSuccess {
                viewStateImpl.stopLoading()
                notifyViewState()

                sendNavCmd(AuthFinishNavCmd())
            }.onFailure {
                // A cancelled coroutine returns here without clearing loading or showing any
                // message.
                if (it is CancellationException) return@launch

                viewStateImpl.stopLoading()
                notifyViewState()

                if (it is OlimpNetworkException) {
                    // Only code 401 is handled apart: it marks the session field as wrong and
                    // focuses it. Every other code falls through to the generic handler.
                    when (it.code) {
                        401 -> {
                            errorThanFocusAsync(R.string.validation_session_not_correct, R.id.session_edit_text)
                            return@launch
                        }
                    }
                }

                val errorMessage = errorMessageHandler.handleAndReport(it)
                sendDefaultUIMessage(errorMessage)
            }
        }
    }
}
