/*
 * Hands a new Firebase push token to AppsFlyer for uninstall tracking, and only when the app runs
 * on Google Play Services. Blank tokens and repeats of the last token seen are skipped.
 */
package app.push

import android.app.Application
import com.appsflyer.AppsFlyerLib
import com.welteza.app.BaseApplication
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.MobileServiceType

object FirebaseTokenRegistrar {
    private var firebaseToken: String? = null

    @JvmStatic
    fun sendFirebaseToken(
        who: String,
        token: String,
        application: Application,
    ) {
        if (token.isBlank()) return
        if (BaseApplication.mobileServiceType != MobileServiceType.GooglePlayServices) return

        // The last token is cached in memory only, so each new process sends its first token
        // again.
        if (firebaseToken == token) return
        firebaseToken = token

        // Only the main process logs the token; the update runs in any process.
        if (BaseApplication.isMainProcess) {
            KoinHelper.logger.logWithTag(
                "[who: $who] Firebase token = $token",
                "PUSH_DEBUG_TAG"
            )
        }
        AppsFlyerLib.getInstance().updateServerUninstallToken(application, token)
    }
}
