/*
 * Routes a captcha provider's outcome to the sign-up component, keeping the send-code source it
 * was created with so that a received token is tied to that request.
 */
package app.signup

import app.logging.LogHub
import captcha2.CaptchaProvider
import com.welteza.app.model.Captcha
import com.welteza.app.model.SendCodeSource
import com.welteza.app.model.exception.CaptchaException

/**
 * перекладывает результат работы провайдера капчи в компонент
 */
class CaptchaCallback(
    private val component: SignUpFlowComponent,
    private val sendCodeSource: SendCodeSource,
) : CaptchaProvider.CaptchaCallback {
    override fun onTokenReceived(captcha: Captcha) {
        component.showCaptcha(sendCodeSource, captcha)
    }

    override fun onError(captchaException: CaptchaException) {
        // The error is logged before the component sees it, so it is recorded even if
        // showCaptchaError throws.
        LogHub.broadcaster.logThrowable(captchaException)
        component.showCaptchaError(captchaException)
    }
}
