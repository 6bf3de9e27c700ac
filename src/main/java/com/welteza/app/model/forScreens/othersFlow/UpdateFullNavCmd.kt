/*
 * Opens the in-app update screen by starting UpdateActivity with an explicit intent from the
 * caller's activity. Calls from a fragment go through its host activity, and the result is false
 * only when no activity is available.
 */
package com.welteza.app.model.forScreens.othersFlow

import android.app.Activity
import androidx.fragment.app.Fragment
import com.welteza.app.model.navCmd.NavCmd
import android.content.Intent
import com.welteza.app.ui.updateFlow.UpdateActivity

data class UpdateFullNavCmd(override val uniqueLabel: String = "Update via application") : UpdateNavCmd {
    override val zone = NavCmd.Zone.NOT_AUTH

    override fun description(): String {
        // This text describes how the opened screen looks and is separate from uniqueLabel.
        return "Looks like Play-Market screen"
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return executeWithActivity(fragment?.activity, args)
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        if (activity != null) {
            // The intent names UpdateActivity directly, so no resolveActivity check is made before
            // starting it.
            activity.startActivity(Intent(activity, UpdateActivity::class.java))
            return true
        }

        return false
    }
}
