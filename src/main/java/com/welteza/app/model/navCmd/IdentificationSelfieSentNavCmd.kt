/*
 * Describes an AUTH-zone command that moves to the selfie-sent identification fragment by calling
 * a global action on the NavController that executeWithMonoColoredActivity receives; the activity
 * and args are not read.
 */
package com.welteza.app.model.navCmd

import androidx.navigation.NavController

import com.welteza.app.kz.R
import com.welteza.app.ui.monoColoredFlow.MonoColoredActivity

import androidx.navigation.ActionOnlyNavDirections

class IdentificationSelfieSentNavCmd(
    override val fromBackStack: Boolean = false
) : MonoColoredNavCmd() {

    override val zone: Zone = Zone.AUTH

    override val fragmentId: Int
        get() = R.id.identificationSelfieSentFragment

    override val uniqueLabel: String
        get() = "Identification. Selfie sent"

    override val emergencyKey: String
        get() = "identification"

    override fun executeWithMonoColoredActivity(
        navController: NavController,
        activity: MonoColoredActivity,
        args: Map<String, Any?>
    ) {
        // ActionOnlyNavDirections carries no arguments, so nothing from args reaches the
        // destination.
        navController.navigate(
            ActionOnlyNavDirections(R.id.action_global_identificationSelfieSentFragment)
        )
    }
}
