package emailChange

import android.view.View
import com.welteza.app.ui.emailFlow.change.EmailChangeFragment

/** Runs the action of the form's current step. */
class OnViewClickedLambda(private val fragment: EmailChangeFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.viewModel.doAction()
    }
}
