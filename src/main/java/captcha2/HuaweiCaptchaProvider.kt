/*
 * Starts Huawei SafetyDetect user detection with the app id read from the AGConnect configuration.
 * The id is read from the application context, and a blank id counts as missing. Task outcomes go
 * to HuaweiSuccessHandler and HuaweiFailureHandler.
 */
package captcha2

import android.content.Context
import com.huawei.agconnect.AGConnectOptionsBuilder
import com.huawei.hms.support.api.safetydetect.SafetyDetect
import com.welteza.app.model.exception.HuaweiCaptchaException

class HuaweiCaptchaProvider(private val context: Context) : CaptchaProvider {
    override fun verify(callback: CaptchaProvider.CaptchaCallback) {
        val appId = AGConnectOptionsBuilder()
            .build(context.applicationContext)
            .getString("client/app_id")
            ?.takeIf { it.isNotBlank() }

        // Without an app id no detection task is started, so the error reaches the callback
        // directly inside verify.
        if (appId == null) {
            callback.onError(HuaweiCaptchaException(null, "Failed to get \"client/app_id\""))
            return
        }

        SafetyDetect
            .getClient(context)
            .userDetection(appId)
            .addOnSuccessListener(HuaweiSuccessHandler(callback, this, appId))
            .addOnFailureListener(HuaweiFailureHandler(callback, this))
    }
}
