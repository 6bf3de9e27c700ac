/*
 * Lets a callback serve as a Compose DisposableEffect result, calling its registerObserver when
 * the effect is disposed.
 */
package app.signin

import androidx.compose.runtime.DisposableEffectResult
import app.callbacks4.ArgCallback

class DisposableAdapter(private val disposable: ArgCallback) : DisposableEffectResult {
    override fun dispose() {
        disposable.registerObserver()
    }
}
