/*
 * Emits the top match IDs once, or an empty set when lineKzTopEnabled is off. It then stores in
 * the repository's started flag whether reading the setting, loading and emitting finished without
 * throwing.
 */
package app.repository.impl

import kotlinx.coroutines.flow.FlowCollector

class LineKzTopIdsCollector(private val repository: SettingsRefresher) {

    suspend fun collect(collector: FlowCollector<Set<Long>>) {
        var isSuccess = true
        try {
            val settings = repository.remoteSettingsGetter.infoFlow.value
            if (!settings.lineKzTopEnabled) {
                collector.emit(setOf())
            } else {
                val apiLineKz = repository.apiScope.getCacheStore()
                    .load()
                    .userRepository
                collector.emit(apiLineKz.getTopMatchesIds())
            }
        } catch (t: Throwable) {
            isSuccess = false
        }
        repository.started = isSuccess
    }
}
