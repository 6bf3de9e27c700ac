/*
 * Callback that submits the fragment's RecoveryStep1ViewModel when invoked, just as the click
 * listener does.
 */
package app.recovery

import com.welteza.app.ui.recoveryStep1.RecoveryStep1Fragment

class RecoveryStep1ResumeAction(private val fragment: RecoveryStep1Fragment) : () -> Unit {
    override fun invoke() {
        (fragment.viewModel as RecoveryStep1ViewModel).submit()
    }
}
