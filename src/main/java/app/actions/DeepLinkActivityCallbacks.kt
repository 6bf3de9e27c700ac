/*
 * Holds a deep link until a MainActivity is started, then has that activity's deepLinkAnalyzer
 * turn it into a NavCmd and sends it through its analyticsTracker. mainActivity is set on start
 * and cleared on stop, so a stored link runs on the next start, or at once if
 * processPendingDeepLink is called while one is started.
 */
package app.actions

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.common.util.parseUri
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.navCmd.RegistrationNavCmd
import com.welteza.app.uiCore.DeepLink
import com.welteza.app.ui.mainFlow.MainActivity

class DeepLinkActivityCallbacks : Application.ActivityLifecycleCallbacks {

    var mainActivity: MainActivity? = null
    var deferredArgs: Map<String, Any>? = null
    var deferredDeepLink: String? = null

    fun processPendingDeepLink() {
        KoinHelper.logger.logWithTag(
            "mainActivity = $mainActivity, deferredDeepLink = $deferredDeepLink, args = $deferredArgs",
            "APPS_FLYER_DEBUG_TAG"
        )
        // Does nothing when the activity or the link is null; a link that fails to parse or maps
        // to no command stays stored, because it is cleared only after a command is found.
        mainActivity?.let { activity ->
            deferredDeepLink?.let { deepLink ->
                val navCmd: NavCmd =
                    activity.deepLinkAnalyzer.analyze(DeepLink.create(parseUri(deepLink)) ?: return@let)
                        ?: return@let
                // Cleared before navigating so that a later start does not replay the same link.
                deferredDeepLink = null

                // A registration opened from a deferred deep link saves its promo code, as the
                // deferred args ask.
                val finalNavCmd = if (navCmd is RegistrationNavCmd && deferredArgs?.get("save_promo_code") == true) {
                    navCmd.copy(needSavePromoCode = true)
                } else {
                    navCmd
                }
                activity.analyticsTracker.navigate(finalNavCmd)
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    /**
     * Storing the activity before processing lets a link saved while no MainActivity was started
     * run now.
     */
    override fun onActivityStarted(activity: Activity) {
        if (activity is MainActivity) {
            mainActivity = activity
            processPendingDeepLink()
        }
    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {
        if (activity is MainActivity) {
            mainActivity = null
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }
}
