/*
 * Opens the second feedback step in a mono-colored activity and carries the isLike flag there. The
 * flag travels two ways: as the argument of the generated global action during navigation, and as
 * the "isLike" entry of the bundle built by generateBundle.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import androidx.navigation.NavController
import com.welteza.app.kz.R
import com.welteza.app.ui.monoColoredFlow.MonoColoredActivity
import app.feedback.FeedbackStep2NavCmdArgs
import app.navigation2.ActionGlobalFeedbackStep2Fragment

class FeedbackStep2NavCmd(
    private val isLike: Boolean,
    override val fromBackStack: Boolean = false
) : MonoColoredNavCmd() {

    override val zone: NavCmd.Zone
        get() = NavCmd.Zone.NOT_AUTH

    override val fragmentId: Int
        get() = R.id.feedbackStep2Fragment

    override val uniqueLabel = "Feedback. Step2"

    override fun executeWithMonoColoredActivity(
        navController: NavController,
        activity: MonoColoredActivity,
        args: Map<String, Any?>
    ) {
        navController.navigate(ActionGlobalFeedbackStep2Fragment(isLike))
    }

    override fun generateBundle(): Bundle {
        // The map holds only the isLike entry, and fromBackStack is not included in the bundle.
        return FeedbackStep2NavCmdArgs(hashMapOf<String, Any>().apply {
            put("isLike", isLike)
        }).toBundle()
    }
}
