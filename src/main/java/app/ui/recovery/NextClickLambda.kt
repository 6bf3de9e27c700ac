/*
 * A click listener that calls wannaNext on the fragment's stepViewModel. The clicked view is
 * ignored.
 */
package app.ui.recovery

import com.welteza.app.ui.recoveryStep3.RecoveryStep3Fragment

import android.view.View

class NextClickLambda(private val fragment: RecoveryStep3Fragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.stepViewModel.wannaNext()
    }
}
