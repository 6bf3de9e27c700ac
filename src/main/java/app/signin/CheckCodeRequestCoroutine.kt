/*
 * Submits an SMS sign-in code and routes the outcome. On success, it either opens the new-password
 * screen or leaves authorization. On failure, it hands the error to handleCodeError, which logs it
 * and reacts by its type. Both functions work only through the shared component: they toggle the
 * code-entry child's resend flag and send navigation or error events.
 */
package app.signin

import com.welteza.app.ui.authorization.flows.message_sign_in.RealMessageSignInFlowComponent

import app.logging.LogHub
import app.navigation.NavigationEvent
import app.ui.base2.ErrorEvent
import com.welteza.app.model.AuthAttempt
import com.welteza.app.model.LoginBy
import com.welteza.app.model.NewPasswordBundle
import com.welteza.app.model.PostLoginParams
import com.welteza.app.model.SendCodeResponse
import com.work.api.model.IncorrectCodeException
import com.work.api.model.UserNotFoundException
import kotlinx.coroutines.delay
import java.util.concurrent.CancellationException

suspend fun checkCodeRequestCoroutine(
    component: RealMessageSignInFlowComponent,
    phone: String,
    response: SendCodeResponse
) {
    val loginBy = LoginBy.PHONE_AND_SMS
    runCatching {
        component.verificationChild?.enterCodeComponent?.setResendAvailable(true)
        // Waits 300 ms before the request. Because the wait runs inside runCatching, a
        // cancellation during it also ends up in onFailure.
        delay(300)
        component.authRepository.loginBySmsCode(
            code = phone,
            postLoginParams = PostLoginParams(
                sendLoginEvent = loginBy,
                deleteQuickLogin = true,
                sendAdditionalSecurityEvent = true,
            ),
            response = response
        )
    }.onSuccess { user ->
        component.verificationChild?.enterCodeComponent?.setResendAvailable(false)
        // The bundle pairs the phone with the send-code response and is passed on in both branches
        // below.
        val bundle = NewPasswordBundle(phone, response)
        if (component.autoSendEnabled) {
            component.sendNavCommand(NavigationEvent.OpenNewPassword(bundle))
        } else {
            component.sendNavCommand(NavigationEvent.ExitAuthorization(user.info.login, bundle))
            // Only this branch drops the phone and verification children; the new-password branch
            // keeps them.
            component.phoneChild = null
            component.verificationChild = null
        }
    }.onFailure { th ->
        when (th) {
            is CancellationException -> th.cause?.let {
                handleCodeError(component, loginBy, phone, response, it)
            }

            else -> handleCodeError(component, loginBy, phone, response, th)
        }
    }
}

/**
 * Logs the error and sets resend to false before branching, so every failure that reaches here
 * gets both steps.
 */
private suspend fun handleCodeError(
    component: RealMessageSignInFlowComponent,
    loginBy: LoginBy,
    phone: String,
    response: SendCodeResponse,
    error: Throwable
) {
    LogHub.broadcaster.logThrowable(error)
    component.verificationChild?.enterCodeComponent?.setResendAvailable(false)
    when (error) {
        is UserNotFoundException -> {
            // An unknown user sees no error; instead the component is notified that a code was
            // sent, with the same phone and response.
            component.notifyCodeSent(phone, response)
        }

        is IncorrectCodeException -> {
            component.verificationChild?.enterCodeComponent?.setIncorrectCodeError()
        }

        else -> {
            val captcha = component.captchaProvider
            // This is null when no captcha provider is set. The check below treats null like
            // false, so the mapped error is still shown.
            val captchaEnabled = captcha?.let {
                it.isEnabled(AuthAttempt.Sms(loginBy = loginBy, uiPhone = response.request.uiPhone))
            }
            // With the captcha enabled no error is shown here
            if (captchaEnabled != true) {
                component.emitError(
                    ErrorEvent.HandledError(
                        errorMessage = component.errorMessageHandler.map(
                            error
                        )
                    )
                )
            }
        }
    }
}
