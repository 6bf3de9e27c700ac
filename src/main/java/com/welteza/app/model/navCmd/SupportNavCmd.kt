/*
 * Forwards support navigation to a new SupportContactsNavCmd built with the same forceOther and
 * fromBackStack flags, from either an activity or a fragment's host activity.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment

class SupportNavCmd(
    private val forceOther: Boolean = false,
    private val fromBackStack: Boolean = false,
) : AbstractNavCmd() {

    override val zone = NavCmd.Zone.NOT_AUTH

    override val uniqueLabel: String = "Support"

    /**
     * All work goes to SupportContactsNavCmd with the same flags, and its result is returned
     * unchanged.
     */
    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Any {
        return SupportContactsNavCmd(
            forceOther = forceOther,
            fromBackStack = fromBackStack,
        ).execute(activity, args)
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Any {
        // A null fragment gives a null activity, which is forwarded as is to the delegated
        // command.
        return executeWithActivity(fragment?.activity)
    }
}
