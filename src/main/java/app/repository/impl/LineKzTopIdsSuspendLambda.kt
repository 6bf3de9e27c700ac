/*
 * Emits an empty id set, then resets the repository's started flag once the collector's emit
 * returns.
 */
package app.repository.impl

import kotlinx.coroutines.flow.FlowCollector

class LineKzTopIdsSuspendLambda(private val repository: SettingsRefresher) {

    suspend operator fun invoke(collector: FlowCollector<Set<Long>>) {
        collector.emit(emptySet())
        repository.started = false
    }
}
