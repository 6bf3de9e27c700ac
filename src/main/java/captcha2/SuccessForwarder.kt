/*
 * Adapts GoogleTokenHandler, a Kotlin function type, to the Tasks OnSuccessListener interface by
 * passing each response straight through.
 */
package captcha2

import com.google.android.gms.safetynet.SafetyNetApi
import com.google.android.gms.tasks.OnSuccessListener

internal class SuccessForwarder(private val handler: GoogleCaptchaProvider.GoogleTokenHandler) : OnSuccessListener<SafetyNetApi.RecaptchaTokenResponse> {
    override fun onSuccess(response: SafetyNetApi.RecaptchaTokenResponse) {
        handler(response)
    }
}
