package app.repository.impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class TopIdsFlatMapLambda(private val repository: SettingsRefresher) {

    // Without an id the line flow is used, which emits an empty set.
    suspend operator fun invoke(collector: FlowCollector<Set<Long>>, id: Long?) {
        val idsFlow: Flow<Set<Long>> = if (id != null) {
            val body = TopIdsFlowSuspendLambda(repository)
            // flow is cold: the body runs only when emitAll collects it.
            flow { body(this) }
        } else {
            val body = LineKzTopIdsSuspendLambda(repository)
            flow { body(this) }
        }
        // Suspends until the chosen flow completes, forwarding each value it emits.
        collector.emitAll(idsFlow)
    }
}
