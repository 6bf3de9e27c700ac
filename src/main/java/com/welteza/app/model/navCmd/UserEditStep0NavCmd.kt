/*
 * Mono-colored flow command that moves to user edit step 0 in the AUTH zone; it passes no
 * arguments and does not override generateBundle.
 */
package com.welteza.app.model.navCmd

import androidx.navigation.NavController
import com.welteza.app.kz.R
import com.welteza.app.ui.monoColoredFlow.MonoColoredActivity
import androidx.navigation.ActionOnlyNavDirections

class UserEditStep0NavCmd(override val fromBackStack: Boolean = false) : MonoColoredNavCmd() {

    override val emergencyKey: String = "verification"

    override val zone: NavCmd.Zone = NavCmd.Zone.AUTH

    override val fragmentId: Int = R.id.userEditStep0Fragment

    override fun executeWithMonoColoredActivity(
        navController: NavController,
        activity: MonoColoredActivity,
        args: Map<String, Any?>
    ) {
        // ActionOnlyNavDirections holds just the action id, so the destination gets no arguments.
        navController.navigate(ActionOnlyNavDirections(R.id.action_user_edit_step_0))
    }

    override val uniqueLabel: String = "User approve step 0"

}
