/*
 * Starts sharing the global log file in the background and reports true at once, whatever the
 * sharing later does. The work runs as a coroutine launched on globalLogActions, which serves as
 * the scope. The action receives the delay and that same scope.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import kotlinx.coroutines.launch
import app.actions.ShareGlobalLogFileAction
import androidx.fragment.app.Fragment
import com.welteza.app.model.KoinHelper

data class ShareGlobalLogNavCmd(
    private val delay: Long
) : AbstractNavCmd(), LogDeletable {

    override val zone: NavCmd.Zone
        get() = NavCmd.Zone.NOT_AUTH

    override val uniqueLabel: String
        get() = "Share \"Global\" log"

    override fun executeWithActivity(
        activity: Activity?,
        args: Map<String, Any?>
    ): Boolean {
        // Launches the sharing coroutine in the scope of the global log actions
        KoinHelper.globalLogActions.run { launch { ShareGlobalLogFileAction(delay, this@run)() } }
        return true
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        // The activity isn't read by executeWithActivity, so this path only forwards and returns
        // true.
        executeWithActivity(fragment?.requireActivity(), args)
        return true
    }
}
