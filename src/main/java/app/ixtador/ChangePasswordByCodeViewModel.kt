package app.ixtador

import android.app.Application
import app.actions.NavCmdPipeline
import app.common.util.getStringOrEmpty
import app.config.AppSettingsStore
import app.contracts.PushTokenStore
import app.contracts.ToggleFlowStore
import app.domain.auth.ChangePasswordInteractor
import app.domain.auth.LoginRepository
import app.error.ErrorMessageMapper
import app.impl.EventsImpl
import app.repository.impl.AuthRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import com.welteza.app.uiCore.input.FocusStrategy
import app.ui.input2.ValidatedInput
import com.welteza.app.kz.R
import com.welteza.app.kz.R.id as ViewIds
import com.welteza.app.model.PushCodeRequest
import com.welteza.app.model.SendCodeRequest
import com.welteza.app.model.SendCodeResponse
import com.work.networkext.exceptions.BaseNetworkException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import ui.smsaction.SmsActionViewModel

class ChangePasswordByCodeViewModel(
    application: Application,
    inputModels: List<ValidatedInput>,
    eventsHolder: EventsImpl,
    userRepository: UserRepositoryImpl,
    authRepository: AuthRepositoryImpl,
    errorMessageHandler: ErrorMessageMapper,
    remoteSettingsGetter: AppSettingsStore,
    internal val navCmdPipeline: NavCmdPipeline,
    internal val loginRepository: LoginRepository,
    private val pushTokenStorage: PushTokenStore,

    private val notificationsStorage: ToggleFlowStore,
    private val changePasswordRepository: ChangePasswordInteractor,
) : SmsActionViewModel<ChangePasswordByCodeModel>(
    application, eventsHolder, remoteSettingsGetter,
    ChangePasswordByCodeViewState(application, userRepository, inputModels),
    authRepository, errorMessageHandler
) {
    private val viewStateImpl2: ChangePasswordByCodeViewState get() = viewStateImpl as ChangePasswordByCodeViewState

    override fun createPushCodeRequest(phone: String): PushCodeRequest? {
        val json = viewStateImpl2.userRepository.user?.info?.login ?: ""
        // A push request is built only when SMS codes are enabled, the phone and login are both
        // non-blank, a push token is stored and notifications are on; otherwise null is returned.
        return if (viewStateImpl2.isSmsCodeEnabled && phone.isNotBlank() && json.isNotBlank() && (pushTokenStorage.getPushToken() != null) && notificationsStorage.isEnabled()) {
            PushCodeRequest(phone, json)
        } else {
            null
        }
    }

    override fun isResendAllowed(): Boolean {
        // Both password fields must be filled; the first empty one gets focus and no code is
        // requested.
        if (!focusFirstEmptyEditText(listOf(ViewIds.new_password_edit_text, ViewIds.re_new_password_edit_text))) {
            return false
        }

        // проверим, что пароли совпадают
        val newPassword = viewStateImpl2.getTextById(ViewIds.new_password_edit_text)
        val rePassword = viewStateImpl2.getTextById(ViewIds.re_new_password_edit_text)
        // A mismatch is reported on the new password field rather than on the repeat field, and
        // focus moves there.
        if (newPassword != rePassword) {
            getValidatedInputs().models.find { it.id == ViewIds.new_password_edit_text }?.errorMessage =
                application.getStringOrEmpty(R.string.validation_repeat_password_not_match)
            notifyStateChanged()
            postFocus(ViewIds.new_password_edit_text, FocusStrategy.FOCUS)
            return false
        }

        return true
    }

    override fun showSentCode(code: String, sendCodeResponse: SendCodeResponse) {
        // Ignores repeated submits while a change request is still running.
        if (viewStateImpl2.isLoading) return

        if (!focusAndScrollDefault()) {
            return
        }

        launch {
            val password = viewStateImpl2.getTextById(ViewIds.new_password_edit_text)
            try {

                viewStateImpl2.isLoading = true
                notifyStateChanged()
                delay(300)

                changePasswordRepository.changePasswordViaCode(code, password, sendCodeResponse = sendCodeResponse)

                // Authorization runs as its own coroutine, so its failures are not handled by the
                // catch below. On success, isLoading is never reset here.
                this@ChangePasswordByCodeViewModel.launch {
                    ChangePasswordByCodeAuthorizeJob(
                        sendCodeResponse,
                        this@ChangePasswordByCodeViewModel,
                        password
                    )()
                }
            } catch (t: Throwable) {

                // A cancellation is unwrapped to its cause; a bare cancellation with no cause
                // leaves the state as it is.
                val actualThrowable = if (t is CancellationException) {
                    t.cause
                } else {
                    t
                }
                if (actualThrowable != null) {
                    viewStateImpl2.isLoading = false
                    notifyStateChanged()
                    // 403 means the code was rejected; the message depends on whether the code
                    // came by SMS or by push.
                    if (actualThrowable is BaseNetworkException && actualThrowable.code == 403) {
                        val req = sendCodeResponse.request
                        showErrorMessage(
                            when (req) {
                                is SendCodeRequest.Sms -> R.string.validation_sms_code_not_correct_or_was_used
                                is SendCodeRequest.Push -> R.string.validation_push_code_not_correct_or_was_used
                            }, ViewIds.code_edit_text
                        )
                    } else if (actualThrowable is BaseNetworkException && actualThrowable.code == 400) {
                        // On 400, the server's message is shown on the new password field.
                        setErrorAndFocus(ViewIds.new_password_edit_text, actualThrowable.msg)
                    } else {
                        postError(errorMessageHandler.map(actualThrowable))
                    }
                }
            }
        }

    }

}
