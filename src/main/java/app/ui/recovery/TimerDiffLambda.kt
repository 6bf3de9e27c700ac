/*
 * Timer tick callback that copies diffSec from each TimerDiff into secondsLeft and notifies, so
 * the resend title shows the new count.
 */
package app.ui.recovery

import com.welteza.app.model.TimerDiff

class TimerDiffLambda(private val viewModel: RecoveryStep3ViewModel) : (TimerDiff) -> Unit {
    override fun invoke(diff: TimerDiff) {
        viewModel.state.secondsLeft = diff.diffSec
        viewModel.notifyStateChanged()
    }
}
