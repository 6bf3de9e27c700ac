/*
 * Handles an ask-later click by logging ASK_LATER with the positivity flag, storing a timestamp
 * ten days ahead, then finishing the flow.
 */
package app.feedback

import android.view.View
import app.analytics.events.FeedbackEvent
import com.welteza.app.model.forScreens.othersFlow.FinishNavCmd
import com.welteza.app.ui.feedbackStep2.FeedbackStep2Fragment
import java.util.Date

class AskLaterClickHandler(private val fragment: FeedbackStep2Fragment) : (View) -> Unit {
    override fun invoke(v: View) {
        val curTime = Date().time

        fragment.viewModel.let { viewModel ->
            viewModel.appReport.onEvent(FeedbackEvent(FeedbackEvent.Action.ASK_LATER, viewModel.isPositive))
            // Milliseconds become seconds, then 60*60*24*10 = 864000 seconds (ten days) are added.
            viewModel.statisticStorage.setLastTimestamp(curTime / 1000 + 60 * 60 * 24 * 10)
            viewModel.navigate(FinishNavCmd)
        }
    }
}
