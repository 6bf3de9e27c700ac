/*
 * Clears the stored splash-screen shown counts and shows the outcome as a toast. The message comes
 * from the boolean that clearShownCounts returns.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import com.welteza.app.model.KoinHelper

object DeleteSplashScreenShownCountsNavCmd: AbstractNavCmd() {

    override val zone: Zone = Zone.NOT_AUTH

    override val uniqueLabel: String = "Drop splash screen shown-counts data"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        // Without an activity there is nowhere to show the toast, so nothing is cleared and false
        // is returned.
        activity ?: return false
        // If clearShownCounts returns true the toast says "Done", otherwise "Already empty". The
        // toast command's own result becomes this command's result.
        val navCmd = if (KoinHelper.splashScreensStorage.clearShownCounts()) {
            ToastNavCmd("Done")
        } else {
            ToastNavCmd("Already empty")
        }
        return navCmd.executeWithActivity(activity, args)
    }

    /**
     * A null fragment, or one not attached to an activity, yields a null activity and therefore
     * false.
     */
    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean =
        executeWithActivity(fragment?.activity, args)
}
