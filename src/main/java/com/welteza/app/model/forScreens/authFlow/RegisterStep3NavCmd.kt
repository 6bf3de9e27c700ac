/*
 * Opens the third registration screen for one user, in the not-authenticated zone, either by
 * navigating a global action or by building that screen's argument bundle.
 */
package com.welteza.app.model.forScreens.authFlow

import android.os.Bundle
import androidx.navigation.NavController
import com.welteza.app.AuthNavigationDirections
import com.welteza.app.R
import com.welteza.app.model.User
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.ui.authFlow.AuthActivity
import com.welteza.app.ui.authFlow.register.step3.RegisterStep3FragmentArgs

data class RegisterStep3NavCmd(
        private val user: User,
        override val uniqueLabel: String = "Auth. Register (step 3) screen",
        override val fromBackStack: Boolean = false,
): AbstractAuthNavCmd() {
    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH
    override val fragmentId: Int = R.id.registerStep3Fragment

    override fun executeWithAuthActivity(
            navController: NavController,
            activity: AuthActivity,
            args: Map<String, Any?>
    ) {
        // Only the user travels with the action; the activity and args parameters go unread.
        navController.navigate(
                AuthNavigationDirections.actionGlobalRegisterStep3Fragment(user)
        )

    }

    /**
     * Wraps the same user that navigate passes, so both routes hand the screen one argument.
     */
    override fun generateBundle(): Bundle = RegisterStep3FragmentArgs.Builder(user).build().toBundle()
}
