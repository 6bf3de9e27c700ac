/*
 * Holds the quick login screen state and runs the login. pinCodeState and statusState are combined
 * into a PinCodeState exposed as LiveData, and the input listeners write pinCodeState and launch
 * login or showError on this view model. login moves the status through NORMAL_AND_LOCKED, LOADING
 * and SUCCESS before navigating on. A failure resets the code and either ends quick login or posts
 * a mapped error.
 */
package app.ui.quickLogin

import android.app.Application
import androidx.lifecycle.asLiveData
import app.actions.EnabledChecker
import app.actions.NavCmdRouter
import app.common.util.areNotificationsEnabled
import app.domain.auth.LoginRepository
import app.domain.auth.UserSession
import app.error.ErrorMessageMapper
import app.ui.base3.BaseViewModel
import app.ui.base3.ViewModelEvents
import com.welteza.app.kz.R
import com.welteza.app.model.AuthAttempt
import com.welteza.app.model.Event
import com.welteza.app.model.LoginBy
import com.welteza.app.model.PostLoginParams
import com.welteza.app.model.QuickLoginBundle
import com.welteza.app.model.clearUnsuccessfulLoginAttempts
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import com.welteza.app.model.navCmd.ErrorDialogNavCmd
import com.welteza.app.model.forScreens.othersFlow.FinishNavCmd
import com.welteza.app.model.navCmd.UiMessageDialogNavCmd
import com.welteza.app.model.uiMessage.DialogUIMessage
import com.welteza.app.widget.PinCodeView.PinCodeState
import com.welteza.app.widget.PinCodeView.PinCodeState.Status.ERROR
import com.welteza.app.widget.PinCodeView.PinCodeState.Status.LOADING
import com.welteza.app.widget.PinCodeView.PinCodeState.Status.NORMAL
import com.welteza.app.widget.PinCodeView.PinCodeState.Status.NORMAL_AND_LOCKED
import com.welteza.app.widget.PinCodeView.PinCodeState.Status.SUCCESS
import com.work.networkext.exceptions.BaseNetworkException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

class QuickLoginViewModel(
    val application: Application,
    val userRepository: UserSession,
    val loginRepository: LoginRepository,
    val biometricChecker: EnabledChecker?,
    val quickLoginBundle: QuickLoginBundle,
    val mainNavCmdPipeline: NavCmdRouter,
    val errorMessageHandler: ErrorMessageMapper
) : BaseViewModel() {

    val eventsSource = ViewModelEvents<Event>()
    /**
     * events is the same object as eventsSource, so posts through either reach the same observers.
     */
    val events = eventsSource

    val viewStateMapper = QuickLoginData(quickLoginBundle.quickLogin)

    val pinCodeState = MutableStateFlow("")
    val statusState = MutableStateFlow<PinCodeState.Status>(NORMAL)
    val viewState = combine(
        pinCodeState,
        statusState
    ) { code, status ->
        PinCodeState(
            pinCode = code,
            status = status,
            showLogoutButton = true,
            showDeleteButton = code.isNotBlank(),
            showBiometricsButton = code.isBlank()
                    && viewStateMapper.quickLogin.isBiometricEnabled
        )
    }.asLiveData(coroutineContext, 0L)

    init {
        // The biometric prompt fires on start only when it is enabled for this quick login and
        // the device can use biometrics.
        if (quickLoginBundle.quickLogin.isBiometricEnabled && application.areNotificationsEnabled()) {
            events.postValue(Event)
        }
    }

    /**
     * Drops remember-me, shows the unavailable error through the main router, resets the
     * failed-attempt count and finishes the screen.
     */
    internal fun onQuickLoginUnavailable() {
        userRepository.setRememberMe(false)
        mainNavCmdPipeline.navigate(ErrorDialogNavCmd(resId = R.string.quick_login_unavailable_message))
        clearUnsuccessfulLoginAttempts()
        navigate(FinishNavCmd)
    }

    fun showLogoutDialog() {
        navigate(UiMessageDialogNavCmd(uiMessage = DialogUIMessage.Builder()
            .withTitle(R.string.quick_login_ask_log_out_title)
            .withMessage(R.string.quick_login_ask_log_out_message)
            .withPositiveActionText(R.string.settings_base_logout)
            .withNegativeActionText(R.string.cancel)
            .withId(4562)
            .create()
        ))
    }

    suspend fun login(delay: Long, loginBy: LoginBy) {
        // runCatching also catches the CancellationException thrown by delay when the coroutine is
        // cancelled.
        val result = runCatching {
            statusState.value = NORMAL_AND_LOCKED
            delay(delay)
            statusState.value = LOADING
            delay(300)
            loginRepository.loginBySession(
                quickLoginBundle.deviceToken,
                PostLoginParams(loginBy, false, false)
            )
        }
        result.onSuccess {
            statusState.value = SUCCESS
            delay(1000)
            navigate(AuthFinishNavCmd)
        }

        // a cancellation is handled through its cause and ignored without one
        val throwable = result.exceptionOrNull().let { if (it is CancellationException) it.cause else it }
        if (throwable != null) {
            // A failure with a real cause clears the entered code and unlocks the pad, so the user
            // can type again.
            pinCodeState.value = ""
            statusState.value = NORMAL

            // A 401 or 404 network error ends quick login through onQuickLoginUnavailable instead
            // of posting a mapped error.
            if (throwable is BaseNetworkException && (throwable.code == 401 || throwable.code == 404)) {
                onQuickLoginUnavailable()
                return
            }

            val quickLoginEnabledFromController = biometricChecker?.isEnabled(
                authAttempt = AuthAttempt.QuickAuth(loginBy)
            ) == true

            // The mapped error is posted only when biometricChecker is null or its isEnabled does
            // not return true for this quick auth attempt.
            if (!quickLoginEnabledFromController) {
                postError(errorMessageHandler.map(throwable))
            }
        }
    }

    /**
     * Shows ERROR for one second, then clears the code and returns to NORMAL. A cancellation with
     * no cause skips the reset, while any other failure, or a cancellation with a cause, still
     * resets.
     */
    suspend fun showError() {
        val result = runCatching {
            statusState.value = ERROR
            delay(1000)
        }
        result.onSuccess {
            pinCodeState.value = ""
            statusState.value = NORMAL
        }

        val throwable = result.exceptionOrNull()
        if (throwable != null && (throwable !is CancellationException || throwable.cause != null)) {
            pinCodeState.value = ""
            statusState.value = NORMAL
        }
    }
}
