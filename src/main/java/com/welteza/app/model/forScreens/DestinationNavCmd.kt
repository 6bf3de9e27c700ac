package com.welteza.app.model.forScreens

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.uiCore.BaseActivity

/**
 * Base for commands that open one destination (fragmentId) of a flow's own activity. With
 * fromBackStack an existing entry of that destination is brought back instead of opening it anew;
 * otherwise the subclass navigates, getting the activity's NavController when it has one.
 */
abstract class DestinationNavCmd : NavCmd {

    abstract val fragmentId: Int

    abstract val fromBackStack: Boolean

    protected abstract fun executeWithActivity(
        navController: NavController?,
        activity: Activity,
        args: Map<String, Any?>
    )

    final override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        if (activity == null) return false

        val navController = (activity as? BaseActivity)?.navController

        if (navController != null && fromBackStack && fragmentId != 0) {
            if (navController.currentDestination?.id == fragmentId) return true
            if (navController.popBackStack(fragmentId, false)) return true
        }

        executeWithActivity(navController, activity, args)
        return true
    }

    final override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return executeWithActivity(fragment?.activity, args)
    }
}
