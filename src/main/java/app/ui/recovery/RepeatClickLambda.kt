package app.ui.recovery

import android.view.View

/**
 * This click handler reads the fragment's view model at click time, then requests an SMS resend.
 */
class RepeatClickLambda(private val fragment: RecoveryStep3Fragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.viewModel.wannaRepeat()
    }
}
