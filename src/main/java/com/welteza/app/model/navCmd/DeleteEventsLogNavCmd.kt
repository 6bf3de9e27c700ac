/*
 * Clears the events log as a navigation command by launching a DeleteEventsLogCoroutine in the
 * eventsLogActions coroutine scope.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import kotlinx.coroutines.launch
import app.actions.DeleteEventsLogCoroutine
import androidx.fragment.app.Fragment
import com.welteza.app.model.KoinHelper

object DeleteEventsLogNavCmd : AbstractNavCmd(), LogDeletable {

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override val uniqueLabel: String
        get() = "Delete \"Events\" log"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        // The deletion is launched and not awaited, so true only means that it was started.
        KoinHelper.eventsLogActions.run { launch { DeleteEventsLogCoroutine(this@run).run() } }
        return true
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        // requireActivity throws if the fragment is not attached.
        return executeWithActivity(fragment?.requireActivity(), args)
    }

}
