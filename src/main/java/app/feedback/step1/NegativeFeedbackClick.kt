/*
 * Handles a tap on the negative feedback answer. It tints the negative button with the accent_red
 * color, asks the fragment's view model to navigate to step two with false, then reports a
 * step-one event carrying false.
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

class NegativeFeedbackClick(private val binding: FeedbackStep1Binding, private val fragment: FeedbackStep1Fragment):
    (View) -> Unit {
    override fun invoke(negBtn: View) {
        // requireContext throws if the fragment is not attached, so this handler must only run
        // while it is.
        binding.negativeButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(fragment.requireContext(), R.color.accent_red))
        fragment.viewModel.run{
            // Navigation and the analytics event get the same false flag.
            navigate(FeedbackStep2NavCmd(false))
            appReport.onEvent(FeedbackStepOneEvent(false))
        }
    }
}
