/*
 * Timer callback that sets secondsLeft to zero and notifies, which makes the resend button
 * enabled.
 */
package app.ui.recovery

class ResetTimerLambda(private val viewModel: RecoveryStep3ViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.state.secondsLeft = 0
        viewModel.notifyStateChanged()
    }
}
