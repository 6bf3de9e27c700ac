/*
 * Turns a failed SafetyNet reCAPTCHA task into a GoogleCaptchaException, wrapping the original
 * exception together with its error message.
 */
package captcha2

import com.google.android.gms.tasks.OnFailureListener
import com.welteza.app.model.exception.GoogleCaptchaException
import app.util2.getErrorMessage

internal class GoogleFailureHandler(
    private val callback: CaptchaProvider.CaptchaCallback,
    private val provider: GoogleCaptchaProvider,
) : OnFailureListener {
    override fun onFailure(exc: Exception) {
        callback.onError(GoogleCaptchaException(exc, exc.getErrorMessage()))
    }
}
