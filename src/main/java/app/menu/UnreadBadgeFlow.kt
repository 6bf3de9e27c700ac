package app.menu

import com.welteza.app.model.MessagesCountState
import com.welteza.app.model.getNotReadCount
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits true when at least one message is unread, once per upstream state, even when the value
 * repeats.
 */
class UnreadBadgeFlow(private val flow: Flow<MessagesCountState>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect { state ->
            collector.emit(state.getNotReadCount() > 0)
        }
    }
}
