/*
 * Lets a Compose DisposableEffect end a Decompose subscription by cancelling it when the effect is
 * disposed.
 */
package app.signup

import androidx.compose.runtime.DisposableEffectResult
import com.arkivanov.decompose.Cancellation

class SignUpDisposable(
    private val cancellation: Cancellation
): DisposableEffectResult {
    override fun dispose() {
        cancellation.cancel()
    }
}
