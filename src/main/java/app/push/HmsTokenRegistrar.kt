/*
 * Passes a new HMS push token to AppsFlyer for uninstall tracking and to OneSignal's HMS bridge,
 * and only when the app runs on Huawei Mobile Services. Blank tokens and repeats are skipped.
 */
package app.push

import android.app.Application
import com.appsflyer.AppsFlyerLib
import com.welteza.app.BaseApplication
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.MobileServiceType
import com.onesignal.notifications.bridges.OneSignalHmsEventBridge

object HmsTokenRegistrar {
    private var hmsToken: String? = null

    @JvmStatic
    fun sendHmsToken(
        who: String,
        token: String,
        application: Application,
    ) {
        if (token.isBlank()) return
        if (BaseApplication.mobileServiceType != MobileServiceType.HuaweiMobileServices) return
        // The cache is kept in memory per process and is separate from the Firebase registrar's.
        if (hmsToken == token) return
        hmsToken = token

        // Only the main process logs the token; both handoffs run in any process.
        if (BaseApplication.isMainProcess) {
            KoinHelper.logger.logWithTag(
                "[who: $who] HMS token = $token",
                "PUSH_DEBUG_TAG"
            )
        }
        AppsFlyerLib.getInstance().updateServerUninstallToken(application, token)
        OneSignalHmsEventBridge.onNewToken(application, token, null)
    }
}
