/*
 * Sends a verification code for the SMS action view model. It switches loading on, tries a push
 * code first and falls back to an SMS code. It then passes the response on, or maps the failure to
 * an error message.
 */
package ui.smsaction

import app.common.util.StringUtils
import com.welteza.app.model.SendCodeSource
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

internal suspend fun SmsActionViewModel.sendCodeContinuation() {
    val result = runCatching {
        viewStateImpl.isLoading = true
        updateViewState()

        // The delay runs inside runCatching, so a cancellation during it is caught below like any
        // other failure.
        delay(300)

        val phoneWithoutPlus = StringUtils.removePlusPrefix(viewStateImpl.getPhone())

        val pushCodeRequest = createPushCodeRequest(phoneWithoutPlus)
        // A null request or a null push response falls through to sending an SMS code, with the
        // Continue source and any stored captcha.
        val pushCodeResponse = pushCodeRequest?.let { authRepository.sendPushCode(it) }

        pushCodeResponse ?: authRepository.sendSmsCode(
            phone = phoneWithoutPlus,
            sendCodeSource = SendCodeSource.Continue,
            captcha = viewStateImpl.captcha
        )
    }

    val error = result.exceptionOrNull()

    if (error == null) {
        viewStateImpl.isLoading = false
        handleSendCodeResponse(result.getOrNull())
    } else {
        // A cancellation is only reported through its cause, if it has one
        val cause = if (error is CancellationException) error.cause else error

        // When handleAwaitCaptcha returns true, it takes over the failure and loading stays on. A
        // cancellation with no cause also leaves loading on and posts no message.
        if (cause != null && handleAwaitCaptcha(cause).not()) {
            viewStateImpl.isLoading = false
            updateViewState()
            postErrorMessage(errorMessageHandler.map(cause))
        }
    }
}
