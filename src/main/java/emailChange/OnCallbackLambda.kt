package emailChange

import com.welteza.app.ui.emailFlow.change.EmailChangeFragment

/** Runs the action of the form's current step. */
class OnCallbackLambda(private val fragment: EmailChangeFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.doAction()
    }
}
