/*
 * Turns a flow of optional bonus snapshots into a flow of new bonus id sets. Each upstream value
 * yields exactly one emission.
 */
package app.repository.impl

import com.welteza.app.model.BonusesSnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NewBonusesIdsFlow(
    private val upstream: Flow<BonusesSnapshot?>
) : Flow<Set<Long>> {
    override suspend fun collect(downstream: FlowCollector<Set<Long>>) {
        upstream.collect(NewBonusesIdsFlowCollector(downstream))
    }

    class NewBonusesIdsFlowCollector(
        private val downstream: FlowCollector<Set<Long>>
    ) : FlowCollector<BonusesSnapshot?> {
        override suspend fun emit(value: BonusesSnapshot?) {
            // A null snapshot or null id set emits an empty set rather than being skipped.
            downstream.emit(value?.newBonusIds ?: setOf())
        }
    }
}
