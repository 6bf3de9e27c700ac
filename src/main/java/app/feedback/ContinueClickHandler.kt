package app.feedback

import android.view.View
import app.analytics.events.FeedbackEvent
import com.welteza.app.ui.feedbackStep2.FeedbackStep2Fragment
import kotlinx.coroutines.launch

class ContinueClickHandler(private val fragment: FeedbackStep2Fragment) : (View) -> Unit {
    /**
     * Logs CONTINUE and starts sending only when focusAndScrollDefault passes. Otherwise the click does
     * nothing further.
     */
    override fun invoke(v: View) {
        val viewModel = fragment.viewModel

        if (viewModel.focusAndScrollDefault()) {
            val compositeAnalyticsEvent = FeedbackEvent(FeedbackEvent.Action.CONTINUE, viewModel.isPositive)
            viewModel.appReport.onEvent(compositeAnalyticsEvent)
            viewModel.launch {
                viewModel.wannaSend()
            }
        }
    }
}
