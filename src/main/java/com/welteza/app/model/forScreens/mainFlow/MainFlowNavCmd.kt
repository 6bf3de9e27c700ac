/*
 * Base for commands that navigate through MainActivity's NavController. Both entry points lead to
 * executeWithActivity, which checks the activity and controller and may pop back to an existing
 * destination. Otherwise it calls the subclass's execute with the toolbar config from args, or the
 * subclass default.
 */
package com.welteza.app.model.forScreens.mainFlow

import android.app.Activity

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

import com.welteza.app.model.ToolbarConfig
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.navCmd.unwrapToolbarConfig
import com.welteza.app.ui.mainFlow.MainActivity

abstract class MainFlowNavCmd : NavCmd {

    /**
     * The destination to pop back to when fromBackStack is set; a value of 0 turns popping off.
     */
    abstract val fragmentId: Int
    abstract val fromBackStack: Boolean

    /**
     * A null fragment, or one with no activity, ends with false.
     */
    final override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return executeWithActivity(fragment?.activity, args)
    }

    final override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        if (activity == null) return false

        // A safe cast, so any other activity type returns false instead of throwing.
        val mainActivity = activity as? MainActivity
        val navController = mainActivity?.navController

        return if (mainActivity == null || navController == null) {
            false
        } else if (fromBackStack && fragmentId != 0) {
            // If fragmentId is on the stack, popBackStack returns true and execute never runs, so
            // the args' toolbar config is not applied; otherwise a fresh navigation follows.
            navController.popBackStack(fragmentId, false) || concreteExecute(navController, mainActivity, args)
        } else {
            concreteExecute(navController, mainActivity, args)
        }
    }

    protected abstract fun execute(
        mainActivity: MainActivity,
        navController: NavController,
        toolbarConfig: ToolbarConfig,
        args: Map<String, Any?>
    )

    protected abstract fun createDefaultToolbarConfig(): ToolbarConfig

    // private

    private fun concreteExecute(
        navController: NavController,
        mainActivity: MainActivity,
        args: Map<String, Any?>
    ): Boolean {
        // Uses the toolbar config unwrapped from args when present, otherwise the subclass
        // default.
        execute(
            mainActivity = mainActivity,
            navController = navController,
            toolbarConfig = args.unwrapToolbarConfig() ?: createDefaultToolbarConfig(),
            args = args
        )
        // Once execute returns normally, the result is true; an exception from navigate propagates
        // instead.
        return true
    }
}
