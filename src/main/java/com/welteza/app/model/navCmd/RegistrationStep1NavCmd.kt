/*
 * Navigates to the first registration screen outside the authenticated zone, carrying a
 * RegistrationBundle. The mono-colored override fires a global action that holds that bundle.
 * generateBundle wraps the same object under "registrationBundle" in an argument Bundle, so the
 * screen gets one input whichever path is used.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import androidx.navigation.NavController
import com.welteza.app.kz.R
import com.welteza.app.model.RegistrationBundle
import com.welteza.app.ui.monoColoredFlow.MonoColoredActivity
import app.navigation2.ActionGlobalRegistrationStep1Fragment
import registrationstep1.RegistrationStep1Args

class RegistrationStep1NavCmd(
    private val registrationBundle: RegistrationBundle,
    override val fromBackStack: Boolean = false,
) : MonoColoredNavCmd() {

    override val zone = NavCmd.Zone.NOT_AUTH

    override val uniqueLabel = "Registration step 1"

    /**
     * A getter, so the resource id is returned on every read and there is no backing field.
     */
    override val fragmentId
        get() = R.id.registrationStep1Fragment

    override fun executeWithMonoColoredActivity(
        navController: NavController,
        activity: MonoColoredActivity,
        args: Map<String, Any?>,
    ) {
        navController.navigate(ActionGlobalRegistrationStep1Fragment(registrationBundle))
    }

    override fun generateBundle(): Bundle {
        val arguments = HashMap<String, Any>()
        arguments["registrationBundle"] = registrationBundle
        return RegistrationStep1Args(arguments).toBundle()
    }
}
