/*
 * Combines the given flows into TabItemsState values and writes each result back into the view
 * model. Positions in the flows array are fixed: 0 CurrentMatchData, 1 CouponWrapper, 2 Set<Int>,
 * 3 CategoriesInfo, 4 CategoriesTags and 5 an optional CategoryTag. Each emission can also update
 * currentMatch, isInitialized and flagState and show the match through the router.
 */
package app.match.tab

import app.actions.MatchesRouter
import app.timeline.MatchScreenStateFactory
import com.welteza.app.model.CouponWrapper
import com.welteza.app.model.CurrentMatchData
import adminapi.model.CategoriesInfo
import adminapi.model.CategoriesTags
import adminapi.model.CategoryTag
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class TabStateCombiner(private val flows: Array<Flow<*>>, private val viewModel: MatchBetViewModel, private val mapper: MatchScreenStateFactory, private val transform: MatchesRouter) : Flow<TabItemsState> {

    override suspend fun collect(collector: FlowCollector<TabItemsState>) {
        // combine emits nothing until every flow has emitted at least once, and after that it
        // re-runs on each new value.
        combine(*flows) { values: Array<Any?> ->
            val data = values[0] as CurrentMatchData
            // Data of another match keeps the last state of this tab
            if (data.matchId != viewModel.currentMatch.matchId) {
                return@combine viewModel.matchTabContent
            }
            val state = when (data) {
                is CurrentMatchData.Error -> mapper.getErrorState(data.throwable)
                is CurrentMatchData.Loading -> mapper.getLoadingState()
                is CurrentMatchData.Success -> {
                    // This is called for every successful emission, including the first one, which
                    // returns early.
                    transform.showCurrentMatch(data, MatchBetViewModel.SCREEN)
                    // On the first success that has a category, the first category is toggled and
                    // a loading state is emitted. This early return leaves matchTabContent and
                    // currentMatch unchanged.
                    if (!viewModel.isInitialized) {
                        val category = data.categories.firstOrNull()?.category
                        if (category != null) {
                            viewModel.isInitialized = true
                            viewModel.toggleCategory(category)
                            return@combine mapper.getLoadingState()
                        }
                    }
                    @Suppress("UNCHECKED_CAST")
                    mapper.getContentState(
                        data,
                        values[1] as CouponWrapper,
                        values[4] as CategoriesTags,
                        values[3] as CategoriesInfo,
                        values[2] as Set<Int>,
                        values[5] as? CategoryTag
                    )
                }
            }
            viewModel.matchTabContent = state
            // The flag is set 300 ms later in the view model's scope, and every exception is
            // swallowed. Each emission starts a new coroutine and does not cancel earlier ones.
            viewModel.launch {
                try {
                    delay(300L)
                    viewModel.flagState.value = state.tags.isNotEmpty()
                } catch (e: Throwable) {
                    // failures are ignored
                }
            }
            // currentMatch is updated after the state is stored, and later emissions are checked
            // against this match id.
            viewModel.currentMatch = data
            viewModel.matchTabContent
        }.collect(collector)
    }
}
