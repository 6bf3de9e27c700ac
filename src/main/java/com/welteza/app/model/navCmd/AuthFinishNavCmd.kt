/*
 * Closes the current activity, first forwarding any deep link carried by its intent.
 * deepLinkAnalyzer turns the link into a command. NOT_AUTH commands always go to
 * mainNavCmdPipeline, AUTH commands only when the user is logged in, and other zones are dropped.
 * Both entry points return false only when no activity is available.
 */
package com.welteza.app.model.navCmd

import com.welteza.app.uiCore.DeepLink
import android.app.Activity
import androidx.fragment.app.Fragment
import com.welteza.app.model.KoinHelper
import app.common.util.getDeepLink

object AuthFinishNavCmd : AbstractNavCmd() {

    override val zone = NavCmd.Zone.NOT_AUTH
    override val uniqueLabel = "Auth. Finish"

    override fun description(): String {
        return "ATTENTION! This method will close the current screen without the possibility of returning"
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        return concreteExecute(activity)
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        // A fragment that is not attached to an activity yields null here, so nothing is navigated
        // or finished.
        return concreteExecute(fragment?.activity)
    }

    private fun concreteExecute(activity: Activity?): Boolean {
        activity ?: return false

        KoinHelper.apply {
            val deepLinkCmd = DeepLink.create(activity.intent.getDeepLink())?.let(deepLinkAnalyzer::analyze)
            if (deepLinkCmd != null) {
                when (deepLinkCmd.zone) {
                    Zone.AUTH -> { if (userRepository.isLoggedIn()) mainNavCmdPipeline.navigate(deepLinkCmd) }
                    Zone.NOT_AUTH -> mainNavCmdPipeline.navigate(deepLinkCmd)
                    else -> {}
                }
            }
        }

        // Runs whether or not a deep link was found or forwarded.
        activity.finish()

        return true
    }
}
