/*
 * Opens the phone dialer with the number given to the constructor. It uses ACTION_DIAL, so the
 * user still has to confirm the call, and a fragment caller is sent through to its activity.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import app.common.util.showNoAppToast

class CallToPhoneNavCmd(
    private val phone: String,
): AbstractNavCmd() {

    override val zone = Zone.NOT_AUTH

    override val uniqueLabel: String = "Call to phone"

    override fun description(): String  = "phone: $phone"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        if (activity == null) return false

        val intent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:$phone")
        }
        // If no installed app can handle the dial intent, a toast is shown instead. The method
        // still returns true in that case.
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        } else {
            activity.showNoAppToast()
        }

        return true
    }

    /**
     * A null fragment, or a fragment that is not attached to an activity, passes a null activity
     * on, and the result is false.
     */
    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return executeWithActivity(fragment?.activity, args)
    }
}
