/*
 * Navigates a mono-colored activity's NavController to the first feedback step fragment through
 * its global action. The command belongs to the NOT_AUTH zone, and fromBackStack defaults to
 * false.
 */
package com.welteza.app.model.navCmd

import androidx.navigation.NavController
import com.welteza.app.kz.R
import com.welteza.app.ui.monoColoredFlow.MonoColoredActivity
import androidx.navigation.ActionOnlyNavDirections

class FeedbackStep1NavCmd(
    override val fromBackStack: Boolean = false
) : MonoColoredNavCmd() {

    override val zone: NavCmd.Zone
        get() = NavCmd.Zone.NOT_AUTH

    override val fragmentId: Int
        get() = R.id.feedbackStep1Fragment

    override val uniqueLabel = "Feedback. Step1"

    override fun executeWithMonoColoredActivity(
        navController: NavController, activity: MonoColoredActivity, args: Map<String, Any?>
    ) {
        // ActionOnlyNavDirections carries no arguments, so the args map is not used here.
        navController.navigate(ActionOnlyNavDirections(R.id.action_global_feedbackStep1Fragment))
    }
}
