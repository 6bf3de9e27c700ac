/*
 * Defines captcha verification: verify reports either a received Captcha or a CaptchaException
 * through the callback.
 */
package captcha2

import com.welteza.app.model.Captcha
import com.welteza.app.model.exception.CaptchaException

interface CaptchaProvider {
    interface CaptchaCallback {
        fun onTokenReceived(captcha: Captcha)
        fun onError(error: CaptchaException)
    }

    fun verify(callback: CaptchaCallback)
}
