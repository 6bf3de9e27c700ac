/*
 * Reports a failed SafetyDetect task to the callback as a HuaweiCaptchaException.
 */
package captcha2

import com.huawei.hmf.tasks.OnFailureListener
import com.welteza.app.model.exception.HuaweiCaptchaException
import app.util2.getErrorMessage

internal class HuaweiFailureHandler(
    private val callback: CaptchaProvider.CaptchaCallback,
    private val provider: HuaweiCaptchaProvider,
) : OnFailureListener {
    override fun onFailure(exc: Exception?) {
        // The exception here may be null, so a missing exception still produces an error, with a
        // fixed message.
        if (exc == null) {
            callback.onError(HuaweiCaptchaException(null, "Failed to get captcha token, no exception"))
        } else {
            callback.onError(HuaweiCaptchaException(exc, exc.getErrorMessage()))
        }
    }
}
