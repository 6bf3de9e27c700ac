/*
 * A view click handler that ignores the clicked view and calls the fragment view model's
 * onNextClick.
 */
package app.ui.emailflow

import android.view.View
import com.welteza.app.ui.emailFlow.emailNew.EmailNewFragment

class ProceedViewClickListener(private val receiver: EmailNewFragment): (View) -> Unit {
    override fun invoke(it: View) {
        receiver.viewModel.onNextClick()
    }
}
