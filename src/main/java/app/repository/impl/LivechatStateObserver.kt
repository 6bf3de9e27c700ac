/*
 * Copies each new enabled value into a shared boolean reference and, only when that changes the
 * reference, launches LivechatClearAllJob on the repository's scope.
 */
package app.repository.impl

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class LivechatStateObserver(
    private val enabledRef: Ref.BooleanRef,
    private val repository: LivechatRepositoryImpl,
) {

    private var enabled = false

    fun onEnabledChanged(newValue: Boolean) {
        enabled = newValue
        if (enabledRef.element != enabled) {
            enabledRef.element = enabled
            repository.launch { LivechatClearAllJob(repository = repository).run() }
        }
    }
}
