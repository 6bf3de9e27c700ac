package captcha2

import com.huawei.hmf.tasks.OnSuccessListener
import com.huawei.hms.support.api.entity.safetydetect.UserDetectResponse
import com.welteza.app.model.Captcha
import com.welteza.app.model.exception.HuaweiCaptchaException

internal class HuaweiSuccessHandler(
    private val callback: CaptchaProvider.CaptchaCallback,
    private val provider: HuaweiCaptchaProvider,
    private val appId: String,
) : OnSuccessListener<UserDetectResponse> {
    /**
     * A null or blank token counts as failure, like the Google variant; a token goes on together
     * with the app id it was issued for.
     */
    override fun onSuccess(response: UserDetectResponse?) {
        val token = response?.responseToken?.takeIf { it.isNotBlank() }
        if (token == null) {
            callback.onError(HuaweiCaptchaException(null, "Captcha token is null or blank"))
        } else {
            callback.onTokenReceived(Captcha.HuaweiCaptcha(appId, token))
        }
    }
}
