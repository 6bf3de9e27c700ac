/*
 * Runs the SMS login screen on top of SmsActionViewModel. It keeps the phone field and a shared
 * phone holder in step both ways. It decides whether a code can go by push instead of SMS, and it
 * submits an entered code to the auth repository. A successful login navigates to
 * AuthFinishNavCmd. A UserNotFoundException hands off to GoToRegistrationCoroutine, and other
 * failures end loading and may post an error. The observer attached in init is detached in
 * onCleared, which also saves a non-empty phone into the stored login method model.
 */
package app.args.loginsms

import android.app.Application
import app.actions.EnabledChecker
import app.actions.MatchesFlowProvider
import app.common.util.emptyToNull
import app.config.AppSettings
import app.contracts.LoginStorage
import app.contracts.PushTokenStore
import app.contracts.ToggleFlowStore
import app.domain.auth.AuthRepository
import app.error.ErrorMessageMapper
import com.welteza.app.uiCore.input.FocusStrategy
import app.ui.input2.ValidatedInput
import com.welteza.app.kz.R
import com.welteza.app.model.AuthAttempt
import com.welteza.app.model.LoginBy
import com.welteza.app.model.PostLoginParams
import com.welteza.app.model.PushCodeRequest
import com.welteza.app.model.SendCodeResponse
import com.welteza.app.model.SharedLoginPhone
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import com.work.api.model.UserNotFoundException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.smsaction.SmsActionViewModel
import ui.smsaction.SmsCodeViewModel

class SmsLoginViewModel(
    application: Application,
    inputModels: List<ValidatedInput>,
    eventsHolder: MatchesFlowProvider,
    authRepository: AuthRepository,
    shouldResendCode: Boolean,
    errorMessageHandler: ErrorMessageMapper,
    remoteSettingsGetter: AppSettings,
    internal val loginId: String?,
    private val loginStorage: LoginStorage,
    private val pushTokenStorage: PushTokenStore,
    private val pushAvailability: EnabledChecker?,
    private val sharedLoginPhone: SharedLoginPhone,
    private val notificationsStorage: ToggleFlowStore
) : SmsActionViewModel<LoginViaSmsModel>(
    application = application,
    eventsHolder = eventsHolder,
    remoteSettingsGetter = remoteSettingsGetter,
    smsActionViewStateImpl = SmsLoginViewState(application, inputModels, sharedLoginPhone),
    authRepository = authRepository,
    errorMessageHandler = errorMessageHandler,
) {

    internal val viewState: SmsCodeViewModel<LoginViaSmsModel> get() = viewStateImpl

    /**
     * Registered with observeForever, which is not bound to any lifecycle, so onCleared must
     * remove it or it keeps this view model reachable.
     */
    private val phoneObserver: PhoneTextObserver

    init {
        phoneObserver = PhoneTextObserver(this)
        sharedLoginPhone.phoneLiveData.observeForever(phoneObserver)
        // The resend runs only when the caller asks for it, and only after the phone observer is
        // attached.
        if (shouldResendCode) {
            resendCodeIfNeeded()
        }
    }

    /**
     * Returns null when there is no last login. Otherwise a push request needs four things: SMS
     * code entry enabled, the same phone as the last login, a stored push token and enabled
     * notifications.
     */
    override fun createPushCodeRequest(phone: String): PushCodeRequest? {
        val lastLogin = loginStorage.getLastLogin() ?: return null

        return if (viewState.isSmsCodeEnabled && lastLogin.phone == phone && pushTokenStorage.getPushToken() != null && notificationsStorage.isEnabled()) {
            val login = lastLogin.login
            PushCodeRequest(lastLogin.phone, login)
        } else {
            null
        }
    }

    override fun isResendAllowed(): Boolean {
        // Leaves the decision to focusFirstEmptyEditText, checking only the phone field.
        return focusFirstEmptyEditText(listOf(R.id.phone_edit_text))
    }

    override fun showSentCode(code: String, sendCodeResponse: SendCodeResponse) {
        // Drops a submission while a login is already running, or when focusAndScrollDefault
        // returns false.
        if (viewState.isLoading()) return
        if (!focusAndScrollDefault()) return

        launch {
            // A code sent at least once before marks the attempt as PHONE_AND_PUSH, and a first
            // code marks it as PHONE_AND_SMS.
            val loginParams = if (viewState.isCodeSentOnce) LoginBy.PHONE_AND_PUSH else LoginBy.PHONE_AND_SMS
            runCatching {
                viewState.isLoading = true
                notifyStateChanged()
                // Loading is shown and pushed to the UI before the 300 ms pause and the login
                // call.
                delay(300)
                authRepository.loginBySmsCode(code, PostLoginParams(loginParams, true, true), sendCodeResponse)
            }.onSuccess {
                viewState.isLoading = false
                notifyStateChanged()
                navigate(AuthFinishNavCmd)
            }.onFailure {
                // A cancellation is handled through its cause; without a cause it is ignored
                val throwable = it.let { t -> if (t is CancellationException) t.cause else t }
                // In the UserNotFoundException branch loading is not reset, because the
                // registration coroutine takes over with the same code and response.
                throwable?.let { _throwable ->
                    if (_throwable is UserNotFoundException) {
                        launchCodeCheck(this@SmsLoginViewModel, code, sendCodeResponse)
                    } else {
                        viewState.isLoading = false
                        notifyStateChanged()
                        // Posts an error only when pushAvailability is null or returns false for
                        // this SMS attempt.
                        if (pushAvailability?.isEnabled(AuthAttempt.Sms(loginParams, sendCodeResponse.request.uiPhone)) != true) {
                            postError(errorMessageHandler.map(_throwable))
                        }
                    }
                }
            }
        }
    }

    override fun updateValue(viewId: Int, value: String): Boolean {
        viewState.lastResponse?.let {
            // Changing the phone away from the one the code was sent to stops the countdown and
            // drops lastResponse. The code input then returns to its initial state.
            if (viewId == R.id.phone_edit_text && it.request.uiPhone != value) {
                codeTimer.stopCountDown()
                viewState.lastResponse = null
                notifyStateChanged()
            }
        }

        val responseSent = super.updateValue(viewId, value)
        if (viewId == R.id.phone_edit_text) {
            // Runs after the base update, so the shared holder gets the value the base class has
            // just applied.
            sharedLoginPhone.setPhone(value)
        }
        return responseSent
    }

    override fun onCleared() {
        super.onCleared()

        // An empty phone is turned to null by emptyToNull and skipped, so a stored login method
        // model is never overwritten with it.
        viewState
            .getValidTextById(R.id.phone_edit_text)
            .emptyToNull()
            ?.let {
                var loginMethodModel = loginStorage.getLoginMethodModel()
                loginMethodModel = loginMethodModel.copy(it)
                loginStorage.saveLoginMethodModel(loginMethodModel)
            }

        sharedLoginPhone.phoneLiveData.removeObserver(phoneObserver)
    }

    companion object {
        /**
         * Passes the view model twice, as both of the first two arguments of
         * GoToRegistrationCoroutine, and runs it in the view model's own coroutine scope.
         */
        private fun launchCodeCheck(
            viewModel: SmsLoginViewModel,
            code: String,
            response: SendCodeResponse
        ) = viewModel.launch { GoToRegistrationCoroutine(viewModel, viewModel, code, response)() }
    }
}
