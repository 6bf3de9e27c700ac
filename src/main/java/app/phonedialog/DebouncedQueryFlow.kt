/*
 * Flow that turns each upstream PhoneDialogState into its search query string, emitting one string
 * per state in upstream order.
 */
package app.phonedialog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class DebouncedQueryFlow(
    private val upstream: Flow<PhoneDialogState>
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collect call starts its own collection of upstream, wrapped by a fresh collector
        // that writes to this caller's downstream.
        upstream.collect(DebouncedQueryCollector(collector))
    }

    private class DebouncedQueryCollector(
        private val downstream: FlowCollector<String>,
    ) : FlowCollector<PhoneDialogState> {

        override suspend fun emit(value: PhoneDialogState) {
            downstream.emit(value.searchQuery)
        }

    }

}
