/*
 * Describes the move to the pin-code/biometric login screen as a value object.
 * executeWithAuthActivity sends the NavController there through a global action, and
 * generateDeepLink hands back whatever Uri was given at construction.
 */
package com.welteza.app.model.forScreens.authFlow

import android.net.Uri
import androidx.navigation.NavController
import com.welteza.app.AuthNavigationDirections
import com.welteza.app.R
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.ui.authFlow.AuthActivity
import java.io.Serializable

data class LoginViaPinCodeNavCmd(
    private val deepLink: Uri?,
    override val uniqueLabel: String = "Auth. Login screen (via pin-code/biometric)",
    override val fromBackStack: Boolean = false,
) : AbstractAuthNavCmd(), Serializable {

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override val fragmentId: Int = R.id.loginViaPinCodeFragment

    /**
     * The activity and args are not used, and the global action takes no arguments, so every call
     * leads to the same destination.
     */
    override fun executeWithAuthActivity(navController: NavController, activity: AuthActivity, args: Map<String, Any?>) {
        navController.navigate(
            AuthNavigationDirections
                .actionGlobalLoginViaPinCodeFragment()
        )
    }

    /**
     * Returns null when the command was built without a link.
     */
    override fun generateDeepLink(): Uri? {
        return deepLink
    }
}
