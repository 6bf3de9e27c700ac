/*
 * Navigates to the second registration screen outside the authenticated zone, carrying a
 * RegistrationResult. Navigation fires a global action that holds that result. generateBundle
 * stores the same object under "registrationResult" in an argument Bundle, so both routes give the
 * screen one input.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import androidx.navigation.NavController
import com.welteza.app.kz.R
import com.welteza.app.model.RegistrationResult
import com.welteza.app.ui.monoColoredFlow.MonoColoredActivity
import app.navigation2.ActionGlobalRegistrationStep2Fragment
import app.dorravex.RegistrationStep2Args

class RegistrationStep2NavCmd(
    private val registrationResult: RegistrationResult,
    override val fromBackStack: Boolean = false,
) : MonoColoredNavCmd() {

    override val zone = NavCmd.Zone.NOT_AUTH

    override val uniqueLabel = "Registration step 2"

    override val fragmentId
        get() = R.id.registrationStep2Fragment

    override fun executeWithMonoColoredActivity(
        navController: NavController,
        activity: MonoColoredActivity,
        args: Map<String, Any?>,
    ) {
        navController.navigate(ActionGlobalRegistrationStep2Fragment(registrationResult))
    }

    /**
     * Builds a fresh argument map on each call, and no state is kept between calls.
     */
    override fun generateBundle(): Bundle {
        val arguments = HashMap<String, Any>()
        arguments["registrationResult"] = registrationResult
        return RegistrationStep2Args(arguments).toBundle()
    }
}
