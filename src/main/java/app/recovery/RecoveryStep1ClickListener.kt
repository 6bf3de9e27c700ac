/*
 * Click handler that submits the fragment's view model; the cast throws if it is not a
 * RecoveryStep1ViewModel.
 */
package app.recovery

import android.view.View
import com.welteza.app.ui.recoveryStep1.RecoveryStep1Fragment

class RecoveryStep1ClickListener(private val fragment: RecoveryStep1Fragment) : (View) -> Unit {
    override fun invoke(view: View) {
        (fragment.viewModel as RecoveryStep1ViewModel).submit()
    }
}
