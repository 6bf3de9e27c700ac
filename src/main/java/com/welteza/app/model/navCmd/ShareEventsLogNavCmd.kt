/*
 * Launches an events-log coroutine on the scope that KoinHelper's events log actions provide and
 * returns at once. The fragment entry resolves its activity and delegates.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import app.actions.ExecuteEventsLogCoroutine
import androidx.fragment.app.Fragment
import com.welteza.app.model.KoinHelper
import kotlinx.coroutines.launch

object ShareEventsLogNavCmd : AbstractNavCmd(), LogDeletable {
    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH
    override val uniqueLabel: String = "Share \"Events\" log"

    /**
     * The activity is never used, so even a null activity still starts the work.
     */
    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        // The events log actions object is itself the coroutine scope
        KoinHelper.eventsLogActions.run { launch { ExecuteEventsLogCoroutine(this@run).run() } }
        // true is returned as soon as the coroutine is launched, before it runs, so failures
        // inside it never reach the caller.
        return true
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        // The activity goes unused, yet requireActivity still throws if the fragment is not
        // attached.
        return executeWithActivity(fragment?.requireActivity(), args)
    }
}
