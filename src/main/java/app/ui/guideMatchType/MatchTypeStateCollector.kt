package app.ui.guideMatchType

import com.welteza.app.model.UIMatchCardType
import kotlinx.coroutines.flow.FlowCollector

class MatchTypeStateCollector(
    private val collector: FlowCollector<MatchTypeState>,
    private val viewModel: GuideMatchTypeViewModel,
) : FlowCollector<UIMatchCardType> {
    override suspend fun emit(value: UIMatchCardType) {
        // MODERN, CLASSIC and COMPACT each set exactly one flag; any other value leaves all three
        // false.
        val state = MatchTypeState(
            modernChecked = value == UIMatchCardType.MODERN,
            classicChecked = value == UIMatchCardType.CLASSIC,
            compactChecked = value == UIMatchCardType.COMPACT
        )
        collector.emit(state)
    }
}
