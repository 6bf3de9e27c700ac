package app.match.tab

import app.actions.MatchesRouter
import app.timeline.MatchScreenStateFactory
import com.welteza.app.model.CouponWrapper
import com.welteza.app.model.CurrentMatchData
import com.work.adminapi.model.CategoriesInfo
import com.work.adminapi.model.CategoriesTags
import adminapi.model.CategoryTag
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * The flows order is fixed: 0 match data, 1 coupon, 2 Set<Int>, 3 categories info, 4 categories
 * tags, 5 optional tag. Any other order makes the casts throw.
 */
class TabStateCombiner(private val flows: Array<Flow<*>>, private val viewModel: MatchTabViewModel, private val mapper: MatchScreenStateFactory, private val transform: MatchesRouter) : Flow<TabItemsState> {

    override suspend fun collect(collector: FlowCollector<TabItemsState>) {
        combine(*flows) { values: Array<Any?> ->
            val data = values[0] as CurrentMatchData
            // Data of another match keeps the last state of this tab
            if (data.matchId != viewModel.lastMatchData.matchId) {
                return@combine viewModel.lastState
            }
            val state = when (data) {
                is CurrentMatchData.Error -> mapper.createError(data.throwable)
                is CurrentMatchData.Loading -> mapper.createLoading()
                is CurrentMatchData.Success -> {
                    transform.onMatchDataLoaded(data, viewModel.screen)
                    // The first category is expanded once. The flag is set before toggleCategory
                    // so the next emission does not repeat it. Loading is shown meanwhile, and
                    // lastState is left unchanged.
                    if (!viewModel.categoryExpanded) {
                        val category = data.categories.firstOrNull()?.category
                        if (category != null) {
                            viewModel.categoryExpanded = true
                            viewModel.toggleCategory(category)
                            return@combine mapper.createLoading()
                        }
                    }
                    @Suppress("UNCHECKED_CAST")
                    mapper.create(
                        data,
                        values[1] as CouponWrapper,
                        values[4] as CategoriesTags,
                        values[3] as CategoriesInfo,
                        values[2] as Set<Int>,
                        values[5] as? CategoryTag
                    )
                }
            }
            viewModel.lastState = state
            // Tag visibility is published 300 ms after the state, and each emission launches its
            // own delayed job.
            viewModel.launch {
                try {
                    delay(300L)
                    viewModel.tagsVisible.value = state.tags.isNotEmpty()
                } catch (e: Throwable) {
                    // failures are ignored
                }
            }
            viewModel.lastMatchData = data
            viewModel.lastState
        }.collect(collector)
    }
}
