/*
 * Suspend block that ignores its scope and focuses the code field through focusWithDelay.
 */
package app.ui.emailflow

import com.welteza.app.kz.R
import kotlinx.coroutines.CoroutineScope

class WannaStep2Coroutine(private val delegate: EmailNewViewModel): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delegate.focusWithDelay(R.id.code_edit_text)
    }
}
