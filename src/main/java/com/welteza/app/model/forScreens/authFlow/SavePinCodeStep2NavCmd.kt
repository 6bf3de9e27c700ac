/*
 * Opens the second pin-code screen in the not-authenticated zone, carrying the code that screen
 * must confirm, either through a global action or as an argument bundle.
 */
package com.welteza.app.model.forScreens.authFlow

import android.os.Bundle
import androidx.navigation.NavController
import com.welteza.app.AuthNavigationDirections
import com.welteza.app.R
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.ui.authFlow.AuthActivity
import com.welteza.app.ui.authFlow.savePinCode.step2.SavePinCodeStep2FragmentArgs
import java.io.Serializable

data class SavePinCodeStep2NavCmd(
        private val code: String,
        override val uniqueLabel: String = "Auth. Save pin-code (step 2) screen",
        override val fromBackStack: Boolean = false,
) : AbstractAuthNavCmd(), Serializable {
    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH
    override val fragmentId: Int = R.id.savePinCodeStep2Fragment

    /**
     * Keeps the base description and appends one line, so code 1234 adds "Must confirm code =
     * 1234".
     */
    override fun description(): String = "${super.description()}\nMust confirm code = $code"

    override fun executeWithAuthActivity(
            navController: NavController,
            activity: AuthActivity,
            args: Map<String, Any?>
    ) {
        navController.navigate(
                AuthNavigationDirections.actionGlobalSavePinCodeStep2Fragment(code)
        )
    }

    /**
     * Builds the bundle from the same code the action passes, so both routes give the screen one
     * value.
     */
    override fun generateBundle(): Bundle = SavePinCodeStep2FragmentArgs.Builder(code).build().toBundle()
}
