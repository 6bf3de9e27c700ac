/*
 * Waits half a second, ignoring any failure of the wait, then tells the view model quick login is
 * unavailable.
 */
package app.ui.quickLogin

import kotlinx.coroutines.delay

class WannaAddCharacterDelay(private val vm: QuickLoginViewModel) {
    suspend fun run() {
        try {
            delay(500L) // коротенькая задержочка
        } catch (e: Throwable) {
            // ошибка задержки игнорируется
        }
        vm.onQuickLoginUnavailable()
    }
}
