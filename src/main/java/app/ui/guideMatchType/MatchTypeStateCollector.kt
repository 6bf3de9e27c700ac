/*
 * Adapts a MatchTypeState collector to accept raw card types, mapping each value through the view
 * model's cardTypeHolder before passing it on.
 */
package app.ui.guideMatchType

import com.welteza.app.model.UIMatchCardType
import kotlinx.coroutines.flow.FlowCollector

class MatchTypeStateCollector(
    private val collector: FlowCollector<MatchTypeState>,
    private val viewModel: GuideMatchTypeViewModel,
) : FlowCollector<UIMatchCardType> {
    override suspend fun emit(value: UIMatchCardType) {
        collector.emit(viewModel.cardTypeHolder.map(value))
    }
}
