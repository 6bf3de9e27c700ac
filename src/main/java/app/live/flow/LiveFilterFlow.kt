/*
 * Adapts the store's filter flow into chip display state. Collecting this flow collects the
 * source, and a private collector turns each filter value into exactly one FilterState. The chip
 * models come from the view model's shared FilterChipSet, so no chip objects are created per
 * emission.
 */
package app.live.flow

import com.welteza.app.model.LiveMatchesFilter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LiveFilterFlow(
    private val flow: Flow<LiveMatchesFilter>,
    private val viewModel: LiveViewModel
) : Flow<FilterState> {

    override suspend fun collect(collector: FlowCollector<FilterState>) {
        flow.collect(LiveFilterFlowCollector(collector, viewModel))
    }

    private class LiveFilterFlowCollector(
        private val collector: FlowCollector<FilterState>,
        private val viewModel: LiveViewModel
    ) : FlowCollector<LiveMatchesFilter> {

        override suspend fun emit(value: LiveMatchesFilter) = with(viewModel) {
            // Example: video on and statistics off gives videoSelectedChip,
            // statisticsUnselectedChip and bothFiltersActive false.
            collector.emit(
                FilterState(
                    videoModel = with(filterChips) {
                        if (value.onlyWithVideo) videoSelectedChip else videoUnselectedChip
                    },
                    statisticsModel = with(filterChips) {
                        if (value.onlyWithStatistics) statisticsSelectedChip else statisticsUnselectedChip
                    },
                    bothFiltersActive = value.onlyWithVideo && value.onlyWithStatistics
                )
            )
        }
    }
}
