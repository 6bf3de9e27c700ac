/*
 * Opens the first pin-code screen in the not-authenticated zone through a global action that takes
 * no arguments.
 */
package com.welteza.app.model.forScreens.authFlow

import androidx.navigation.NavController
import com.welteza.app.AuthNavigationDirections
import com.welteza.app.R
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.ui.authFlow.AuthActivity
import java.io.Serializable

/**
 * Declares no generateBundle, unlike the step 2 command, as the action it fires carries nothing;
 * the class is also Serializable.
 */
data class SavePinCodeStep1NavCmd(
        override val uniqueLabel: String = "Auth. Save pin-code (step 1) screen",
        override val fromBackStack: Boolean = false,
): AbstractAuthNavCmd(), Serializable {
    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH
    override val fragmentId: Int = R.id.savePinCodeStep1Fragment

    override fun executeWithAuthActivity(
            navController: NavController,
            activity: AuthActivity,
            args: Map<String, Any?>
    ) {
        // The activity and args parameters are not read here.
        navController.navigate(
                AuthNavigationDirections.actionGlobalSavePinCodeStep1Fragment()
        )
    }
}
