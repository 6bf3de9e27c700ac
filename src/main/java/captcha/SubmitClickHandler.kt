/*
 * Click listener that ignores the clicked view and calls wannaNext on the fragment's view model,
 * cast to RecoveryStep2ViewModel.
 */
package captcha

import android.view.View
import com.welteza.app.ui.recoveryStep2.RecoveryStep2Fragment
import kotlin.jvm.internal.Lambda

class SubmitClickHandler(
    private val fragment: RecoveryStep2Fragment,
) : Lambda<Unit>(arity = 1), Function1<View, Unit> {
    override fun invoke(view: View) {
        (fragment.viewModel as RecoveryStep2ViewModel).wannaNext()
    }
}
