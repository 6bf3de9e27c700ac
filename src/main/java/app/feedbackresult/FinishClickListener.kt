package app.feedbackresult

import android.view.View
import com.welteza.app.model.forScreens.othersFlow.FinishNavCmd
import com.welteza.app.ui.feedbackResult.FeedbackResultFragment
import kotlin.jvm.internal.Lambda

/**
 * The arity 1 given to Lambda matches Function1; the clicked view itself is never read.
 */
class FinishClickListener(private val fragment: FeedbackResultFragment) : Lambda<Unit>(1), Function1<View, Unit> {

    override fun invoke(view: View) {
        // Navigation goes through the fragment's view model, not the fragment directly.
        fragment.viewModel.navigate(FinishNavCmd)
    }
}
