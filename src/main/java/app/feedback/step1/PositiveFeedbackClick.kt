/*
 * Handles a tap on the positive feedback answer. It tints the positive button with the baseGreen
 * color, asks the fragment's view model to navigate to step two with true, then reports a step-one
 * event carrying true.
 */
package app.feedback.step1

import android.content.res.ColorStateList
import android.view.View
import app.analytics.events.FeedbackStepOneEvent
import app.binding.FeedbackStep1Binding
import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.FeedbackStep2NavCmd
import com.welteza.app.ui.feedbackStep1.FeedbackStep1Fragment
import androidx.core.content.ContextCompat

class PositiveFeedbackClick(private val binding: FeedbackStep1Binding, private val fragment: FeedbackStep1Fragment) :
    (View) -> Unit {
    override fun invoke(posBtn: View) {
        // requireContext throws if the fragment is not attached, so this handler must only run
        // while it is.
        binding.positiveButton.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(fragment.requireContext(), R.color.baseGreen))
        fragment.viewModel.run {
            // Navigation and the analytics event get the same true flag.
            navigate(FeedbackStep2NavCmd(true))
            appReport.onEvent(FeedbackStepOneEvent(true))
        }
    }
}
