/*
 * No-argument retry action that, like the refresh click, asks the fragment's view model to reload
 * the captcha.
 */
package captcha

import com.welteza.app.ui.recoveryStep2.RecoveryStep2Fragment
import kotlin.jvm.internal.Lambda

class RetryHandler(
    private val fragment: RecoveryStep2Fragment,
) : Lambda<Unit>(arity = 0), Function0<Unit> {
    override fun invoke() {
        (fragment.viewModel as RecoveryStep2ViewModel).wannaRefreshCaptcha()
    }
}
