/*
 * Describes the move to the session-based login screen. executeWithAuthActivity sends the
 * NavController through a global action with no arguments, while zone and fragmentId mark the
 * target as a not-authenticated screen.
 */
package com.welteza.app.model.forScreens.authFlow

import androidx.navigation.NavController
import com.welteza.app.AuthNavigationDirections
import com.welteza.app.R
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.ui.authFlow.AuthActivity
import java.io.Serializable

data class LoginViaSessionNavCmd(
    override val uniqueLabel: String = "Auth. Login screen (via session)",
    override val fromBackStack: Boolean = false,
) : AbstractAuthNavCmd(), Serializable {

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override val fragmentId: Int = R.id.loginViaSessionFragment

    /**
     * The activity and args are ignored, so every call on any instance reaches the same fragment.
     */
    override fun executeWithAuthActivity(navController: NavController, activity: AuthActivity, args: Map<String, Any?>) {
        navController.navigate(
            AuthNavigationDirections
                .actionGlobalLoginViaSessionFragment()
        )
    }
}
