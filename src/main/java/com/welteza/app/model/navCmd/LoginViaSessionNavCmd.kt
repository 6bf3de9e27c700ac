/*
 * Navigates to the session sign-in fragment through a global action that carries no arguments.
 * Unlike the other sign-in commands here, it defines no generateBundle or generateDeepLink.
 */
package com.welteza.app.model.navCmd

import androidx.navigation.NavController
import com.welteza.app.kz.R
import com.welteza.app.ui.monoColoredFlow.MonoColoredActivity
import androidx.navigation.ActionOnlyNavDirections

class LoginViaSessionNavCmd(override val fromBackStack: Boolean = false) : MonoColoredNavCmd() {
    override val zone: NavCmd.Zone
        get() = NavCmd.Zone.NOT_AUTH

    override val fragmentId: Int
        get() = R.id.loginViaSessionFragment

    override val uniqueLabel: String
        get() = "Login via session"

    /**
     * The args map is ignored.
     */
    override fun executeWithMonoColoredActivity(navController: NavController, activity: MonoColoredActivity, args: Map<String, Any?>) {
        navController.navigate(
            ActionOnlyNavDirections(R.id.action_global_loginViaSessionFragment)
        )
    }
}
