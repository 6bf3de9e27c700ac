/*
 * Drives the SMS-code recovery step. It keeps a view state built from the phone and inputModels,
 * runs a resend countdown starting at 30, and makes two repository calls. wannaRepeat asks for a
 * new SMS, clears the field and restarts the countdown. wannaNext validates the code, checks it
 * with the server, and on success navigates to step 4 with the phone and the code. Each request
 * follows the same steps: mark the state loading, push it with notifyViewState, wait 200 ms, then
 * call the repository; success or failure clears loading and pushes the state again.
 */
package com.welteza.app.ui.authFlow.recovery.step3

import android.app.Application
import com.welteza.app.R
import com.welteza.app.handler.ErrorMessageHandler
import com.welteza.app.model.CountDowner
import com.welteza.app.model.RecoveryStep4Bundle
import com.welteza.app.model.forScreens.authFlow.RecoveryStep4NavCmd
import com.welteza.app.repository.RecoveryRepository
import com.welteza.app.uiCore.BaseInputViewModelNew
import com.welteza.app.uiCore.input.FocusStrategy
import com.welteza.app.uiCore.input.InputModel
import com.welteza.app.util.removeFromBeginIfCan
import com.work.api_common.exceptions.OlimpNetworkException
import java.net.HttpURLConnection
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RecoveryStep3ViewModel(
    phone: String,
    application: Application,
    inputModels: List<InputModel>,
    private val recoveryRepository: RecoveryRepository,
    private val errorMessageHandler: ErrorMessageHandler
) : BaseInputViewModelNew<RecoveryStep3ViewState>(application) {
    private val viewStateImpl = RecoveryStep3ViewStateImpl(phone, application, inputModels)
    override val currentViewState: RecoveryStep3ViewState = viewStateImpl
    /**
     * Bound to this view model; each tick callback writes the remaining time into the state.
     */
    private val countDowner = CountDowner(this)

    /**
     * The initial state is published first, then the countdown starts, then the view is asked to
     * focus the code field.
     */
    init {
        notifyViewState()
        startCountDownTask()
        sendInputEvent(R.id.sms_code_edit_text, FocusStrategy.FOCUS)
    }

    fun wannaRepeat() {
        launch {
            // The whole sequence, including the delay, is wrapped, so a cancelled coroutine also
            // ends up in onFailure.
            runCatching {
                    viewStateImpl.makeLoadingRepeat()
                    notifyViewState()

                    delay(200L)

                    // A leading '+' is stripped when present, so "+71234" is sent as "71234".
                    recoveryRepository.recoveryRepeatIntent(phone = viewStateImpl.phone.removeFromBeginIfCan("+"))
                }
                .onSuccess {
                    viewStateImpl.stopLoadingRepeat()
                    // Resets the countdown to 30 and empties the code field before a fresh
                    // countdown task starts.
                    viewStateImpl.newCountdown(30)
                    viewStateImpl.newText(R.id.sms_code_edit_text, "")
                    notifyViewState()
                    startCountDownTask()

                    // The focus request is sent 200 ms after the new state is pushed.
                    delay(200L)
                    sendInputEvent(R.id.sms_code_edit_text, FocusStrategy.FOCUS)
                }
                .onFailure { throwable ->
                    when (throwable) {
                        is CancellationException -> {
                            // empty
                        }
                        else -> {
                            // Cancellation changes neither the state nor the messages. Any other
                            // error clears the loading flag and shows the handled message.
                            viewStateImpl.stopLoadingRepeat()
                            notifyViewState()
                            sendDefaultUIMessage(errorMessageHandler.handleAndReport(throwable))
                        }
                    }
                }
        }
    }

    fun wannaNext() {
        // A failed validation focuses the field and stops here. The loading check then drops extra
        // taps while a check is pending.
        if (!validate(FocusStrategy.FOCUS)) return

        if (viewStateImpl.isLoading) return

        launch {
            runCatching {
                    viewStateImpl.makeLoading()
                    notifyViewState()

                    delay(200L)

                    // Read after the delay, so it is the code in the state at the moment of
                    // sending.
                    val smsCode = viewStateImpl.smsCode
                    recoveryRepository.checkSms(viewStateImpl.phone.removeFromBeginIfCan("+"), smsCode)
                }
                .onSuccess {
                    viewStateImpl.stopLoading()
                    notifyViewState()
                    // The navigation bundle keeps the phone with its '+', unlike the value sent in
                    // the request.
                    sendNavCmd(RecoveryStep4NavCmd(RecoveryStep4Bundle(viewStateImpl.phone, viewStateImpl.smsCode)))
                }
                .onFailure { throwable ->
                    when (throwable) {
                        is CancellationException -> {
                            // empty
                        }
                        else -> {
                            viewStateImpl.stopLoading()
                            notifyViewState()

                            // An HTTP 403 from the network layer counts as a wrong code and shows
                            // a validation error on the field. Every other error goes to the
                            // general message path.
                            if (throwable is OlimpNetworkException && throwable.code == HttpURLConnection.HTTP_FORBIDDEN) {
                                errorThanFocusAsync(R.string.validation_sms_code_not_correct, R.id.sms_code_edit_text)
                            } else {
                                sendDefaultUIMessage(errorMessageHandler.handleAndReport(throwable))
                            }
                        }
                    }
                }
        }
    }

    private fun startCountDownTask() {
        // Each tick converts timeLeft to Int, stores it and pushes the state. This runs both from
        // init and after a successful resend.
        countDowner.startCountDown(30) { timeLeft ->
            viewStateImpl.newCountdown(timeLeft.toInt())
            notifyViewState()
        }
    }
}
