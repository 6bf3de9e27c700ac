/*
 * Resets the current activity when it implements Resettable, reached either directly or through a
 * fragment's host activity.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import app.ui.listeners.Resettable

data class SupportChatNavCmd(private val field: Int = 0) : AbstractNavCmd() {

    override val zone = NavCmd.Zone.NOT_AUTH

    override val uniqueLabel: String = "Support chat"

    override fun executeWithActivity(
        activity: Activity?,
        args: Map<String, Any?>,
    ): Boolean {
        (activity as? Resettable)?.reset() ?: return false
        return true
    }

    override fun executeWithFragment(
        fragment: Fragment?,
        args: Map<String, Any?>,
    ): Boolean = executeWithActivity(fragment?.activity, args)
}
