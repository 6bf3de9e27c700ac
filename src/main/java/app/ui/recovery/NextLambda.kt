/*
 * A no-argument callback that calls wannaNext on the fragment's stepViewModel.
 */
package app.ui.recovery

import com.welteza.app.ui.recoveryStep3.RecoveryStep3Fragment

class NextLambda(private val fragment: RecoveryStep3Fragment) : () -> Unit {
    override fun invoke() {
        fragment.stepViewModel.wannaNext()
    }
}
