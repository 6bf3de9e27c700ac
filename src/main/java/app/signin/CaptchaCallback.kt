/*
 * Bridges a captcha provider's result back into the sign-in flow: a received token resends the
 * code for the stored source with that captcha, and an error is first logged and then shown.
 */
package app.signin


import captcha2.CaptchaProvider
import com.welteza.app.model.Captcha
import com.welteza.app.model.SendCodeSource
import com.welteza.app.model.exception.CaptchaException
import app.logging.LogHub

class CaptchaCallback(private val component: MessageSignInFlowController, private val sendCodeSource: SendCodeSource) : CaptchaProvider.CaptchaCallback {
    override fun onTokenReceived(captcha: Captcha) {
        component.sendCodeWithCaptcha(sendCodeSource, captcha)
    }

    override fun onError(captchaException: CaptchaException) {
        LogHub.broadcaster.logThrowable(captchaException)
        component.showCaptchaError(captchaException)
    }
}
