/*
 * Describes navigation to the second register screen, passing a RegisterModel as its required
 * argument. As a Serializable data class, the command compares by value, and serializing it
 * succeeds only if the RegisterModel it holds is serializable too.
 */
package com.welteza.app.model.forScreens.authFlow

import android.os.Bundle

import androidx.navigation.NavController

import com.welteza.app.AuthNavigationDirections
import com.welteza.app.R
import com.welteza.app.model.RegisterModel
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.ui.authFlow.AuthActivity
import com.welteza.app.ui.authFlow.register.step2.RegisterStep2FragmentArgs

import java.io.Serializable

data class RegisterStep2NavCmd(
    private val registerModel: RegisterModel,
    override val uniqueLabel: String = "Auth. Register (step 2) screen",
    override val fromBackStack: Boolean = false
) : AbstractAuthNavCmd(), Serializable {

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override val fragmentId: Int = R.id.registerStep2Fragment

    override fun executeWithAuthActivity(
        navController: NavController,
        activity: AuthActivity,
        args: Map<String, Any?>
    ) {
        navController.navigate(
            AuthNavigationDirections.actionGlobalRegisterStep2Fragment(registerModel)
        )
    }

    override fun generateBundle(): Bundle {
        // Yields the same argument the global action passes, so opening the fragment from this
        // Bundle matches navigating through executeWithAuthActivity.
        return RegisterStep2FragmentArgs.Builder(registerModel).build().toBundle()
    }
}
