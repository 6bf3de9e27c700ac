package com.welteza.app.model.navCmd

import androidx.navigation.NavController
import com.welteza.app.kz.R
import com.welteza.app.ui.monoColoredFlow.MonoColoredActivity
import androidx.navigation.ActionOnlyNavDirections

/**
 * fromBackStack comes from the constructor and defaults to false.
 */
class IdentificationFormNavCmd(override val fromBackStack: Boolean = false) : MonoColoredNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.AUTH

    override val fragmentId: Int = R.id.pelbeNexFragment

    override val uniqueLabel: String = "Identification. Form"

    override fun executeWithMonoColoredActivity(navController: NavController, activity: MonoColoredActivity, args: Map<String, Any?>) {
        // Uses a global action, so this works from any destination in the graph.
        navController.navigate(ActionOnlyNavDirections(R.id.action_global_pelbeNexFragment))
    }

    /**
     * Shares the "identification" key with the other identification commands.
     */
    override val emergencyKey: String get() {
        return "identification"
    }
}
