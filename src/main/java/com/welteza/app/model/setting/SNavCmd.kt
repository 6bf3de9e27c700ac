package com.welteza.app.model.setting

import android.app.Activity
import androidx.fragment.app.Fragment
import com.welteza.app.model.navCmd.AbstractNavCmd
import com.welteza.app.model.navCmd.NavCmd

/**
 * A command that changes one setting (and reports the change) instead of opening a screen.
 * Subclasses write only execute(activity); run from a fragment, the fragment's activity is used.
 */
abstract class SNavCmd : AbstractNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    abstract fun execute(activity: Activity?)

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        execute(activity)
        return true
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return executeWithActivity(fragment?.activity, args)
    }
}
