/*
 * Routes an auth-flow command either inside the auth activity or by launching it. When the
 * activity is AuthActivity and a NavController exists, the subclass navigates in place. Otherwise
 * AuthActivity starts with the subclass's bundle, its deep link and fragmentId as the start
 * destination.
 */
package com.welteza.app.model.forScreens.authFlow

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavController
import com.welteza.app.model.forScreens.DestinationNavCmd
import com.welteza.app.ui.authFlow.AuthActivity

abstract class AbstractAuthNavCmd : DestinationNavCmd() {

    override fun executeWithActivity(
        navController: NavController?,
        activity: Activity,
        args: Map<String, Any?>
    ) = if (activity is AuthActivity && navController != null) {
        executeWithAuthActivity(navController, activity, args)
    } else {
        executeWithOtherActivity(activity)
    }

    protected abstract fun executeWithAuthActivity(
        navController: NavController,
        activity: AuthActivity,
        args: Map<String, Any?>
    )

    /**
     * This also runs when the activity is AuthActivity but navController is null, so AuthActivity
     * is started again instead of navigated within.
     */
    protected open fun executeWithOtherActivity(activity: Activity) {
        AuthActivity.start(
            bundle = generateBundle(),
            activity = activity,
            deepLink = generateDeepLink(),
            startDestination = fragmentId,
        )
    }

    protected open fun generateDeepLink(): Uri? = null

    protected open fun generateBundle(): Bundle? = null
}
