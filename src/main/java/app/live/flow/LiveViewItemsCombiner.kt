/*
 * Turns the selected sport, the sports resource and a default order into one LiveViewState. Error
 * and loading results map to fixed states. On success, if no valid sport is selected, the combiner
 * selects one on the view model and returns EMPTY. Inside LiveViewModel that new selection feeds
 * the combine again, and the next pass builds the real pages and toolbar.
 */
package app.live.flow

import com.welteza.app.model.PageViewItems
import com.welteza.app.model.Resource
import com.welteza.app.model.Status
import com.welteza.app.model.ViewItems
import app.drive.Sport
import adapter.ListItem
import adapter.PageItem
import com.welteza.app.uiCore.listCore.ScrollMode
import app.actions.MatchReorderer
import app.match.list.SportProvider

class LiveViewItemsCombiner(
    private val viewModel: LiveViewModel,
    private val matchReorderer: MatchReorderer
) {
    suspend fun combine(
        selectedSport: Sport?,
        matchesResource: Resource<List<Sport>>,
        defaultOrder: List<Int>
    ): LiveViewState = when (matchesResource.status) {
        // The error is mapped into page items so the pager shows it, and the toolbar is cleared.
        Status.ERROR -> {
            val error = matchesResource.error
            LiveViewState(
                isLoading = false,
                pageViewItems = PageViewItems(viewModel.liveContentMapper.mapErrorToItems(error)),
                toolbarViewItems = ViewItems.empty
            )
        }
        // While loading, only the toolbar is filled, from the mapper's own items.
        Status.LOADING -> {
            LiveViewState(
                isLoading = false,
                pageViewItems = PageViewItems.empty,
                toolbarViewItems = ViewItems(viewModel.sportsContentMapper.getItems())
            )
        }
        Status.SUCCESS -> {
            // Reordering runs before every check below, so first() means the first sport in the
            // reordered list.
            val sports = matchReorderer.reorderMatches(matchesResource.requireData(), defaultOrder)
            when {
                sports.isEmpty() -> LiveViewState.EMPTY
                // Nothing selected yet: restore the initial or the stored sport, else take the first one
                selectedSport == null -> {
                    // An initialSportId of -1 means none was given. Example: with initial -1, a
                    // stored value of 5 and sports 1, 5, 7, sport 5 is picked; a stored 9 picks
                    // sport 1.
                    val sportId = if (viewModel.initialSportId != -1) {
                        viewModel.initialSportId
                    } else {
                        viewModel.statisticStorage.getWeekCount()
                    }
                    // A null source keeps this automatic choice out of analytics.
                    viewModel.selectSport(source = null, sports.find { it.id == sportId } ?: sports.first())
                    LiveViewState.EMPTY
                }
                // The selected sport is gone from the list: fall back to the first one
                sports.find { it.id == selectedSport.id } == null -> {
                    viewModel.selectSport(source = null, sports.first())
                    LiveViewState.EMPTY
                }
                else -> {
                    // This is the only branch with isLoading true. Both toPosition predicates
                    // match the selected sport's item by id.
                    LiveViewState(
                        isLoading = true,
                        pageViewItems = PageViewItems(
                            items = viewModel.liveContentMapper.mapToSportItems(sports),
                            toPosition = ItemSportPredicate(selectedSport)
                        ),
                        toolbarViewItems = ViewItems(
                            items = viewModel.sportsContentMapper.buildItems(selectedSport.id, sports),
                            toPosition = EntrySportPredicate(selectedSport),
                            smoothScrollDirection = ScrollMode.TO_CENTER
                        )
                    )
                }
            }
        }
    }

    /**
     * Only SportProvider items can match, so any other page or toolbar item never does.
     */
    private class ItemSportPredicate(private val sport: Sport) : (PageItem) -> Boolean {
        override fun invoke(item: PageItem) = item is SportProvider && item.sport.id == sport.id
    }

    private class EntrySportPredicate(private val sport: Sport) : (ListItem) -> Boolean {
        override fun invoke(item: ListItem) = item is SportProvider && item.sport.id == sport.id
    }
}
