/*
 * Navigates to the password sign-in fragment, passing only the asRoot flag. The deep link is not
 * used for navigation and is handed back unchanged by generateDeepLink.
 */
package com.welteza.app.model.navCmd

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavController
import com.welteza.app.kz.R
import com.welteza.app.ui.monoColoredFlow.MonoColoredActivity
import com.welteza.app.ui.authFlow.login.viaPassword.LoginViaPasswordFragmentArgs
import app.navigation2.ActionGlobalLoginViaPasswordFragment

class LoginViaPasswordNavCmd(
        private val asRoot: Boolean,
        private val deepLink: Uri?,
    override val fromBackStack: Boolean = false
) : MonoColoredNavCmd() {
    override val zone: NavCmd.Zone
        get() = NavCmd.Zone.NOT_AUTH

    override val fragmentId: Int
        get() = R.id.loginViaPasswordFragment

    override val uniqueLabel: String
        get() = "Login via password"

    /**
     * The args map is ignored, so only constructor values reach the fragment.
     */
    override fun executeWithMonoColoredActivity(navController: NavController, activity: MonoColoredActivity, args: Map<String, Any?>) {
        navController.navigate(
            ActionGlobalLoginViaPasswordFragment()
                .setAsRoot(asRoot)
        )
    }

    /**
     * Builds the same asRoot argument as the navigation action, so both forms must stay in step
     * when arguments change.
     */
    override fun generateBundle(): Bundle {
        val args = LoginViaPasswordFragmentArgs.Builder()
            .setAsRoot(asRoot)
            .build()

        return args.toBundle()
    }

    override fun generateDeepLink(): Uri? = deepLink
}
