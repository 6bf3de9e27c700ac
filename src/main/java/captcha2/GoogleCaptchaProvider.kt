/*
 * Requests a reCAPTCHA token through SafetyNet and reports the outcome to the caller's callback
 * later, not from verify itself. A successful task goes through SuccessForwarder into
 * GoogleTokenHandler, which checks the token. A failed task goes to GoogleFailureHandler.
 */
package captcha2

import android.content.Context
import com.google.android.gms.safetynet.SafetyNet
import com.google.android.gms.safetynet.SafetyNetApi
import com.welteza.app.model.Captcha
import com.welteza.app.model.exception.GoogleCaptchaException

class GoogleCaptchaProvider(private val context: Context) : CaptchaProvider {
    private val apiKey = "RECAPTCHA_SITE_KEY_PLACEHOLDER"

    /**
     * Returns as soon as the task is started; the callback is invoked later from the task
     * listeners.
     */
    override fun verify(callback: CaptchaProvider.CaptchaCallback) {
        SafetyNet.getClient(context)
            .verifyWithRecaptcha(apiKey)
            .addOnSuccessListener(SuccessForwarder(GoogleTokenHandler(callback, this)))
            .addOnFailureListener(GoogleFailureHandler(callback, this))
    }

    internal class GoogleTokenHandler(
        private val callback: CaptchaProvider.CaptchaCallback,
        private val provider: GoogleCaptchaProvider,
    ) : (SafetyNetApi.RecaptchaTokenResponse) -> Unit {
        override fun invoke(response: SafetyNetApi.RecaptchaTokenResponse) {
            // A null token and a blank one such as "  " both end up as an error, so no
            // GoogleCaptcha is built with an empty token.
            val userToken = response.tokenResult?.takeIf { it.isNotBlank() }
            if (userToken == null) {
                callback.onError(GoogleCaptchaException(null, "Captcha token is null or blank"))
            } else {
                callback.onTokenReceived(Captcha.GoogleCaptcha(userToken))
            }
        }
    }
}
