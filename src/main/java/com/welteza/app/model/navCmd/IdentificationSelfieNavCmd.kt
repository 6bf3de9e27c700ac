/*
 * Opens the identification selfie screen in the mono-colored activity through a global navigation
 * action, and reports the same emergency key as the identification command.
 */
package com.welteza.app.model.navCmd

import androidx.navigation.NavController
import com.welteza.app.kz.R
import com.welteza.app.ui.monoColoredFlow.MonoColoredActivity
import androidx.navigation.ActionOnlyNavDirections

class IdentificationSelfieNavCmd(override val fromBackStack: Boolean = false) : MonoColoredNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.AUTH

    override val fragmentId: Int = R.id.identificationSelfieFragment

    override val uniqueLabel: String = "Identification. Selfie"

    override fun executeWithMonoColoredActivity(navController: NavController, activity: MonoColoredActivity, args: Map<String, Any?>) {
        // ActionOnlyNavDirections carries no arguments, so the selfie fragment starts with an
        // empty argument bundle.
        navController.navigate(ActionOnlyNavDirections(R.id.action_global_identificationSelfieFragment))
    }

    override val emergencyKey: String get() {
        return "identification"
    }
}
