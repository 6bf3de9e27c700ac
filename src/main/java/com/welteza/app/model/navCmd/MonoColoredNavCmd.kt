/*
 * Base for commands whose screens live in MonoColoredActivity. executeWithActivity first hides the
 * keyboard, then, when fromBackStack is set, tries to reach fragmentId through the NavController's
 * back stack. Failing that, it hands off to executeWithMonoColoredActivity when already inside
 * that activity, or else to executeWithOtherActivity, which starts the activity with an intent.
 * Subclasses supply the id and the navigation, and may override the bundle, deep link and request
 * code hooks, while both execute methods stay final.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.welteza.app.ui.monoColoredFlow.MonoColoredActivity
import com.welteza.app.uiCore.BaseActivity
import app.common.util.hideKeyboard

abstract class MonoColoredNavCmd : AbstractNavCmd() {

    abstract val fragmentId: Int

    abstract val fromBackStack: Boolean

    override fun description(): String {
        return if (fromBackStack) {
            "This command will be executed via popBackStack() call. Parameters: zone = $zone"
        } else {
            "Parameters: zone = $zone"
        }
    }

    abstract fun executeWithMonoColoredActivity(
        navController: NavController,
        activity: MonoColoredActivity,
        args: Map<String, Any?>,
    )

    open fun generateBundle(): Bundle? {
        return null
    }

    open fun generateDeepLink(): Uri? {
        return null
    }

    open fun generateRequestCode(): Int? {
        return null
    }

    open fun executeWithOtherActivity(activity: Activity) {
        val bundle = generateBundle()
        val deepLink = generateDeepLink()
        val startDestination = fragmentId
        val requestCode = generateRequestCode()

        val intent = Intent(activity, MonoColoredActivity::class.java).apply {
            putExtra("startDestination", startDestination)
            bundle?.let { putExtras(it) }
            deepLink?.let { data = it }
        }

        // With no request code the activity starts without expecting a result; any code, for
        // example 5, goes through startActivityForResult.
        if (requestCode == null) {
            activity.startActivity(intent)
        } else {
            activity.startActivityForResult(intent, requestCode)
        }
    }

    final override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        // A null activity, including a fragment with no activity, returns false; every other path
        // returns true.
        if(activity == null) return false

        // Only a BaseActivity yields a NavController. Any other activity skips the back-stack step
        // and goes straight to executeWithOtherActivity.
        val navController = (activity as? BaseActivity)?.navController

        activity.hideKeyboard()

        // when returning to an existing screen, try the back stack before opening a new one
        if (navController != null) {
            if (fromBackStack) {
                // A fragmentId of 0 skips the lookup. If the destination is already current,
                // nothing is navigated.
                if (fragmentId != 0) {
                    if(navController.currentDestination?.id == fragmentId){
                        logger.logValue("current destination == fragmentId")
                        return true
                    }

                    // inclusive = false keeps fragmentId on top. The call returns false when that
                    // destination is not in the back stack, and the command then falls through to
                    // open the screen as usual.
                    val popBackStackResult = navController.popBackStack(fragmentId, false)
                    if (popBackStackResult) {
                        logger.logValue("popBackStackResult = true")
                        return true
                    } else {
                        logger.logValue("popBackStackResult = false, continue")
                    }
                }
            }
        }

        if (activity is MonoColoredActivity && navController != null) {
            executeWithMonoColoredActivity(navController, activity, args)
        } else {
            executeWithOtherActivity(activity)
        }

        return true
    }

    final override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return executeWithActivity(fragment?.activity, args)
    }
}
