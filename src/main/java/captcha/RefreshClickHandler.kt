/*
 * Click listener that ignores the clicked view and asks the fragment's view model, cast to
 * RecoveryStep2ViewModel, to reload the captcha.
 */
package captcha

import android.view.View
import com.welteza.app.ui.recoveryStep2.RecoveryStep2Fragment
import kotlin.jvm.internal.Lambda

class RefreshClickHandler(
    private val fragment: RecoveryStep2Fragment,
) : Lambda<Unit>(arity = 1), Function1<View, Unit> {
    override fun invoke(view: View) {
        (fragment.viewModel as RecoveryStep2ViewModel).wannaRefreshCaptcha()
    }
}
