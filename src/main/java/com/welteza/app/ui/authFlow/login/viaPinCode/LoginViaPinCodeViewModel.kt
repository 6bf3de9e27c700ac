/*
 * Drives a four-digit PIN screen that unlocks a stored quick login. Typed digits or a biometric
 * success fill the code held in LoginViaPinCodeViewStateImpl. A full code is checked locally
 * against the stored QuickLogin, and a match starts login() in a coroutine that calls
 * LoginRepository. Every change to that shared state object is followed by notifyViewState(),
 * which posts the same object to viewState. Wrong codes use up limited attempts. Running out of
 * attempts, or a 401 during login, drops the stored quick login and routes to the full login
 * screen.
 */
package com.welteza.app.ui.authFlow.login.viaPinCode

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welteza.app.R
import com.welteza.app.handler.ErrorMessageHandler
import com.welteza.app.model.Event
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.LoginBundle
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.QuickLogin
import com.welteza.app.model.clearUnsuccessfulLoginAttempts
import com.welteza.app.model.forScreens.authFlow.AuthFinishNavCmd
import com.welteza.app.model.forScreens.authFlow.LoginNavCmd
import com.welteza.app.model.incrementUnsuccessfulLoginAttempt
import com.welteza.app.model.uiMessage.ToastUIMessage
import com.welteza.app.model.uiMessage.UIMessage
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.repository.LoginRepository
import com.welteza.app.uiCore.BaseViewModelNew
import com.welteza.app.uiCore.LiveEvent
import com.welteza.app.uiCore.widget.PinCodeView
import com.welteza.app.util.getStringSafety
import com.welteza.app.util.hasBiometric
import com.work.api_common.exceptions.OlimpNetworkException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoginViaPinCodeViewModel(
    private val application: Application,
    private val loginRepository: LoginRepository,
    private val errorMessageHandler: ErrorMessageHandler,
    private val olimpAppEnvironment: OlimpAppEnvironment,
    remoteSettingsGetter: RemoteSettingsGetter,
) : BaseViewModelNew() {

    /**
     * Delays are in milliseconds. LONG_DELAY keeps the error or success status on screen, and the
     * other two let the filled code show before loading starts.
     */
    companion object {
        private const val LONG_DELAY = 1000L
        private const val AFTER_PIN_CODE_DELAY = 250L
        private const val AFTER_BIOMETRIC_DELAY = 500L
    }

    /**
     * A single mutable state object shared by every method. It is posted itself rather than
     * copied, so observers read whatever it holds when they render.
     */
    private val viewStateImpl = LoginViaPinCodeViewStateImpl(application, olimpAppEnvironment, remoteSettingsGetter)

    private val _viewState = MutableLiveData<LoginViaPinCodeViewState>()
    val viewState: LiveData<LoginViaPinCodeViewState> get() = _viewState

    /**
     * Signals the screen to show the biometric prompt; Event carries no data.
     */
    private val _biometricEvent = LiveEvent<Event>()
    val biometricEvent: LiveData<Event> get() = _biometricEvent

    /**
     * Posts the initial state. If the stored quick login has biometrics enabled and
     * application.hasBiometric() is true, it also requests the biometric prompt right away.
     */
    init {
        notifyViewState()

        with(KoinHelper.quickLoginStorage.getQuickLogin()) {
            if (this?.biometricEnabled == true && application.hasBiometric()) {
                _biometricEvent.postValue(Event)
            }
        }
    }

    fun wannaBiometric() {
        _biometricEvent.postValue(Event)
    }

    fun wannaOthers() {
        sendNavCmd(LoginNavCmd(skipQuickLogin = true))
    }

    /**
     * Runs after the biometric prompt succeeds. The stored code is put into the state so the field
     * shows as full, then login runs with the longer biometric delay. If nothing is stored, it
     * falls back to the full login screen.
     */
    fun biometricSuccess() {
        val quickLogin = KoinHelper.quickLoginStorage.getQuickLogin()
        if (quickLogin != null) {
            viewStateImpl.newCode(quickLogin.code)
            login(AFTER_BIOMETRIC_DELAY, quickLogin)
        } else {
            showUnavailablePassCodeLogin()
        }
        notifyViewState()
    }

    /**
     * Appends one digit and ignores input past four characters. At exactly four, the code is
     * compared locally with the stored one: for example, stored 1234 and typed 1235 counts a
     * failed attempt, while 1234 starts login.
     */
    fun addCharacter(char: Char) {
        val newCode = viewStateImpl.code + char
        if (newCode.length > 4) return

        viewStateImpl.newCode(newCode)

        if (newCode.length == 4) {
            val quickLogin = KoinHelper.quickLoginStorage.getQuickLogin()
            if (quickLogin != null) {
                if (quickLogin.code != newCode) {
                    // Returns the attempts left after this failure. At zero or below, the stored
                    // quick login is dropped; otherwise a toast shows the remaining count.
                    val attemptsLeft = incrementUnsuccessfulLoginAttempt()
                    if (attemptsLeft <= 0) {
                        showUnavailablePassCodeLogin()
                    } else {
                        sendMessage(
                            ToastUIMessage.Builder()
                                .withMessage("${application.getStringSafety(R.string.login_pin_code_remaining_attempts_message)} $attemptsLeft")
                                .create()
                        )
                    }

                    // ERROR is set after either branch, so the field shows the error until
                    // delayError() clears it a second later.
                    viewStateImpl.newStatus(PinCodeView.ViewState.Status.ERROR)

                    delayError()
                } else {
                    viewStateImpl.newStatus(PinCodeView.ViewState.Status.LOADING)

                    login(AFTER_PIN_CODE_DELAY, quickLogin)
                }
            } else {
                showUnavailablePassCodeLogin()
            }
        }

        notifyViewState()
    }

    /**
     * Drops the last digit; an empty code is left unchanged.
     */
    fun removeLast() {
        val oldCode = viewStateImpl.code
        if (oldCode.isEmpty()) return

        val newCode = oldCode.substring(0, oldCode.length - 1)
        viewStateImpl.newCode(newCode)

        notifyViewState()
    }

    /**
     * Resets status and code after LONG_DELAY. If the coroutine is cancelled during the wait, the
     * reset is skipped.
     */
    private fun delayError() {
        launch {
            try {
                delay(LONG_DELAY)
            } catch (e: Throwable) {
                if (e is CancellationException) return@launch
            }
            viewStateImpl.newStatus(PinCodeView.ViewState.Status.NORMAL)
            viewStateImpl.newCode("")
            notifyViewState()
        }
    }

    /**
     * Forgets the stored quick login and resets the field. It then routes to the full login screen
     * with quick login skipped, shows the unavailable message and clears the failed-attempt count.
     */
    private fun showUnavailablePassCodeLogin() {
        viewStateImpl.newCode("")
        viewStateImpl.newStatus(PinCodeView.ViewState.Status.NORMAL)

        KoinHelper.quickLoginStorage.setQuickLogin(null)

        sendNavCmd(LoginNavCmd(skipQuickLogin = true))
        sendDefaultUIMessage(R.string.err_quick_login_unavailable_message)
        clearUnsuccessfulLoginAttempts()
    }

    /**
     * postValue may be called from any thread. If several posts happen before the main thread
     * runs, only the last is delivered, and it is the same object anyway.
     */
    private fun notifyViewState() {
        _viewState.postValue(viewStateImpl)
    }

    /**
     * Locks the field for the given delay so the full code stays visible, then shows LOADING for
     * 200 ms. It then logs in by password or by session, depending on the QuickLogin subtype.
     */
    private fun login(delay: Long, quickLogin: QuickLogin) {
        launch {
            val loginBundle: LoginBundle
            try {
                viewStateImpl.newStatus(PinCodeView.ViewState.Status.NORMAL_AND_LOCKED)
                notifyViewState()

                delay(delay)

                viewStateImpl.newStatus(PinCodeView.ViewState.Status.LOADING)
                notifyViewState()
                delay(200)

                loginBundle = when (quickLogin) {
                    is QuickLogin.ViaPassword -> loginRepository.loginViaPassword(quickLogin.login, quickLogin.password)
                    is QuickLogin.ViaSession -> loginRepository.loginViaSession(quickLogin.session)
                }
            } catch (e: Throwable) {
                // Cancellation ends the coroutine quietly, while any other error resets the field
                // first. A 401 is handled like exhausted attempts and drops the stored quick
                // login; other errors become a message from errorMessageHandler.
                if (e is CancellationException) return@launch

                viewStateImpl.newStatus(PinCodeView.ViewState.Status.NORMAL)
                viewStateImpl.newCode("")
                notifyViewState()

                if (e is OlimpNetworkException && e.code == 401) {
                    showUnavailablePassCodeLogin()
                } else {
                    sendDefaultUIMessage(errorMessageHandler.handleAndReport(e))
                }
                return@launch
            }

            // On success, an optional toast from the bundle is shown and SUCCESS is held for
            // LONG_DELAY before the auth flow finishes.
            if (loginBundle.needShowToast) {
                sendMessage(UIMessage.toastErrorMessage(loginBundle.toastMessage))
            }

            viewStateImpl.newStatus(PinCodeView.ViewState.Status.SUCCESS)
            notifyViewState()
            delay(LONG_DELAY)

            sendNavCmd(AuthFinishNavCmd())
        }
    }
}
