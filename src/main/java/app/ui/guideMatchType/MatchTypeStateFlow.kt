/*
 * A cold flow that, on each collect, subscribes to the upstream card-type flow and re-emits every
 * value as MatchTypeState through MatchTypeStateCollector.
 */
package app.ui.guideMatchType

import com.welteza.app.model.UIMatchCardType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MatchTypeStateFlow(
    private val upstream: Flow<UIMatchCardType>,
    private val viewModel: GuideMatchTypeViewModel,
) : Flow<MatchTypeState> {
    override suspend fun collect(collector: FlowCollector<MatchTypeState>) {
        upstream.collect(MatchTypeStateCollector(collector, viewModel))
    }
}
