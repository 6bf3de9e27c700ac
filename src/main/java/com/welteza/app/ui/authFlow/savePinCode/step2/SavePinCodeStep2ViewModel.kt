/*
 * Confirms a PIN by having the user enter four characters again and comparing them with the code
 * from the first step. Each keypress changes one mutable view state object, which is then posted
 * to LiveData. On a match, a coroutine steps through the locked, loading and success states,
 * stores a quick-login entry for the current user and navigates to the finish screen. On a
 * mismatch, an error toast is shown and the input is cleared after a delay.
 */
package com.welteza.app.ui.authFlow.savePinCode.step2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.welteza.app.R
import com.welteza.app.handler.ErrorMessageHandler
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.QuickLogin
import com.welteza.app.model.forScreens.authFlow.AuthFinishNavCmd
import com.welteza.app.model.uiMessage.ToastUIMessage
import com.welteza.app.ui.authFlow.savePinCode.SavePinCodeViewState
import com.welteza.app.ui.authFlow.savePinCode.SavePinCodeViewStateImpl
import com.welteza.app.uiCore.BaseViewModelNew
import com.welteza.app.uiCore.widget.PinCodeView

import app.domain.auth.QuickLoginRepository
import java.util.concurrent.CancellationException
import org.koin.java.KoinJavaComponent

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * code is the PIN entered in the first step, which the new input must equal.
 */
class SavePinCodeStep2ViewModel(
    private val code: String,
    private val olimpAppEnvironment: OlimpAppEnvironment,
    private val errorMessageHandler: ErrorMessageHandler
) : BaseViewModelNew() {

    /**
     * This one instance is changed in place and posted again each time, so observers always
     * receive the same object reference.
     */
    private val viewStateImpl = SavePinCodeViewStateImpl()

    private val _viewState = MutableLiveData<SavePinCodeViewState>()
    val viewState: LiveData<SavePinCodeViewState> = _viewState

    init {
        // Posts the empty initial state so the view renders before any key is pressed.
        notifyViewState()
    }

    fun addCharacter(c: Char) {
        val newStr = viewStateImpl.code + c
        // Keys past the fourth are ignored: with "1234" already entered, a fifth key builds a
        // string of length 5 and nothing changes.
        if (newStr.length <= 4) {
            viewStateImpl.newCode(newStr)
            if (newStr.length == 4) {
                // The comparison runs only at exactly four characters. For example, a first-step
                // "1234" against "1243" takes the error branch.
                if (code == newStr) {
                    savePinCode()
                } else {
                    viewStateImpl.newStatus(PinCodeView.ViewState.Status.ERROR)
                    sendMessage(
                        ToastUIMessage.Builder()
                            .withMessage(R.string.login_save_pin_pad_codes_do_not_match_message)
                            .create()
                    )
                    delayError()
                }
            }
            // Posted after any status change, so the view receives the new code and status
            // together.
            notifyViewState()
        }
    }

    fun removeLast() {
        val str = viewStateImpl.code
        if (str.isNotEmpty()) {
            val newStr = str.substring(0, str.length - 1)
            viewStateImpl.newCode(newStr)
            notifyViewState()
        }
    }

    /**
     * After LONG_DELAY (1000 ms), the status returns to NORMAL and the code is cleared so the user
     * can try again.
     */
    private fun delayError() {
        launch {
            try {
                delay(LONG_DELAY)
            } catch (t: Throwable) {
                // On cancellation the state is left as it is; any other throwable still resets the
                // input.
                if (t !is CancellationException) {
                    viewStateImpl.newStatus(PinCodeView.ViewState.Status.NORMAL)
                    viewStateImpl.newCode("")
                    notifyViewState()
                }
                return@launch
            }
            viewStateImpl.newStatus(PinCodeView.ViewState.Status.NORMAL)
            viewStateImpl.newCode("")
            notifyViewState()
        }
    }

    /**
     * Timeline on success: locked for 250 ms, then loading for 1000 ms, then the entry is stored,
     * then success for 1000 ms before navigating, about 2.25 s in total.
     */
    private fun savePinCode() {
        launch {
            try {
                viewStateImpl.newStatus(PinCodeView.ViewState.Status.NORMAL_AND_LOCKED)
                notifyViewState()

                delay(AFTER_PIN_CODE_DELAY)

                viewStateImpl.newStatus(PinCodeView.ViewState.Status.LOADING)
                notifyViewState()

                delay(LONG_DELAY)
            } catch (t: Throwable) {
                // Only the two delays can fail here. The input is cleared and the handled error is
                // shown to the user.
                if (t !is CancellationException) {
                    viewStateImpl.newStatus(PinCodeView.ViewState.Status.NORMAL)
                    viewStateImpl.newCode("")
                    notifyViewState()

                    sendDefaultUIMessage(errorMessageHandler.handleAndReport(t))
                }
                return@launch
            }

            // add pin code to user ecosystem
            olimpAppEnvironment.user()?.let {
                // With no user, or a blank login or session, nothing is stored, but the success
                // state and navigation below still run.
                val login = it.login
                if (login.isNotBlank()) {
                    val session = it.session
                    if (session.isNotBlank()) {
                        val pass = it.password
                        // Keeps the biometric flag from an existing stored entry and defaults to
                        // true when none exists.
                        val biometry = (KoinHelper.quickLoginStorage.getQuickLogin()?.biometricEnabled
                            ?: true)
                        // A non-blank password stores a password-based entry with the login;
                        // otherwise the session is stored instead.
                        KoinHelper.quickLoginStorage.setQuickLogin(
                            if (pass.isNotBlank()) {
                                QuickLogin.ViaPassword(code, biometry, login, pass)
                            } else {
                                QuickLogin.ViaSession(code, biometry, session)
                            }
                        )
                        // The device token that the main screen's quick login at the next start signs in with.
                        runCatching { KoinJavaComponent.get<QuickLoginRepository>(QuickLoginRepository::class.java).updateBiometricEnabled(biometry) }

                        olimpAppEnvironment.notifyAboutChanges()
                    }
                }
            }

            viewStateImpl.newStatus(PinCodeView.ViewState.Status.SUCCESS)
            notifyViewState()

            delay(LONG_DELAY)

            sendNavCmd(AuthFinishNavCmd())
        }
    }

    private fun notifyViewState() {
        // postValue lets this be called from coroutines off the main thread; posts made in quick
        // succession may be merged into the latest one.
        _viewState.postValue(viewStateImpl)
    }

    companion object {
        /**
         * Both delays are in milliseconds.
         */
        private const val AFTER_PIN_CODE_DELAY = 250L
        private const val LONG_DELAY = 1000L
    }
}
