/*
 * Submits the SMS code and decides where registration goes next. wannaNext validates the input,
 * refuses to start while a request is running, and then calls the repository with the phone and
 * the entered code. On success it reports the registration and navigates to step 3 with the
 * result. A 401 becomes an inline error on the code field; any other failure becomes a general
 * message. viewStateImpl holds the loading flag, and every change to it is followed by
 * notifyViewState.
 */
package com.welteza.app.ui.authFlow.register.step2

import android.app.Application
import com.welteza.app.R
import com.welteza.app.handler.ErrorMessageHandler
import com.welteza.app.model.RegisterModel
import com.welteza.app.model.forScreens.authFlow.RegisterStep3NavCmd
import com.welteza.app.report.OlimpReport
import com.welteza.app.repository.LoginRepository
import com.welteza.app.uiCore.BaseInputViewModelNew
import com.welteza.app.uiCore.input.FocusStrategy
import com.welteza.app.uiCore.input.InputModel
import com.welteza.app.util.removeFromBeginIfCan
import com.work.api_common.exceptions.OlimpNetworkException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

class RegisterStep2ViewModel(
    application: Application,
    inputModels: List<InputModel>,
    private val olimpReport: OlimpReport,
    private val registerModel: RegisterModel,
    private val loginRepository: LoginRepository,
    private val errorMessageHandler: ErrorMessageHandler
) : BaseInputViewModelNew<RegisterStep2ViewState>(application) {

    /**
     * Built from the same input models as the fragment, so smsCode reads the text the user typed.
     */
    private val viewStateImpl = RegisterStep2ViewStateImpl(application, inputModels)

    override val currentViewState: RegisterStep2ViewState = viewStateImpl

    init {
        notifyViewState()
        // Pushes the first state and asks the view to focus the code field as soon as the view
        // model exists.
        sendInputEvent(R.id.sms_code_edit_text, FocusStrategy.FOCUS)
    }

    fun wannaNext() {
        if (!validate()) {
            return
        }

        if (viewStateImpl.isLoading) {
            return
        }

        launch {
            runCatching {
                viewStateImpl.makeLoading()
                notifyViewState()

                // The phone goes through removeFromBeginIfCan with "+"; the code is read from the
                // field at call time, not cached.
                loginRepository.loginViaPasswordSilence(
                    registerModel.phone.removeFromBeginIfCan("+"),
                    viewStateImpl.smsCode
                )
            }.onSuccess {
                viewStateImpl.stopLoading()
                notifyViewState()

                // report
                olimpReport.sendRegistrationComplete(registerModel.login, registerModel.currency)

                // next
                sendNavCmd(RegisterStep3NavCmd(it))
            }.onFailure {
                // runCatching also catches cancellation, so this returns at once and does not
                // touch state that belongs to a cancelled job.
                if (it is CancellationException) return@launch

                viewStateImpl.stopLoading()
                notifyViewState()

                // Only a 401 network error is treated as a wrong code and shown on the field;
                // every other error goes to the error handler.
                if (it is OlimpNetworkException && it.code == 401) {
                    errorThanFocusAsync(
                        R.string.validation_sms_code_not_correct,
                        R.id.sms_code_edit_text
                    )
                } else {
                    sendDefaultUIMessage(errorMessageHandler.handleAndReport(it))
                }
            }
        }
    }
}
