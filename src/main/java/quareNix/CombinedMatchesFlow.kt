package quareNix

import app.actions.MatchesRouter
import app.impl.SelectedOutcomeStore
import com.welteza.app.model.BetRadarId
import com.welteza.app.model.CouponWrapper
import com.welteza.app.model.FavouriteMatches
import com.welteza.app.model.FavouriteMatchesFilter
import com.welteza.app.model.UIMatchCardType
import video.MatchVideoEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import adapter.ListItem
/**
 * flow from combined multiple repository states
 */
class CombinedMatchesFlow(
    private val sources: Array<Flow<*>>,
    private val mapper: FavouriteMatchesPageViewModel,
    repository: SelectedOutcomeStore
) : Flow<List<ListItem>> {
    private val repository: MatchesRouter = repository

    /**
     * The transform reads sources by position: 0 matches state, 1 filter, 2 coupon wrapper, 3
     * BetRadar ids, 4 video ids, 5 card type, 6 top match ids. Reordering the source array breaks
     * these casts. Nothing is emitted until every source has emitted once. The loading flag is
     * cleared on each emission, and Error and Loading both yield an empty list.
     */
    override suspend fun collect(collector: FlowCollector<List<ListItem>>) = combine(
        flows = sources,
        transform = {
            mapper.loading.postValue(false)

            when (val matchesState = it[0] as FavouriteMatches) {
                is FavouriteMatches.Error -> listOf()
                is FavouriteMatches.Loading -> listOf()
                is FavouriteMatches.Success -> {
                    // This runs on every Success emission, including ones caused only by another
                    // source changing.
                    repository.showFavourites(matchesState, screen = mapper.screen)
                    mapper.contentMapper.buildItems(
                        lastSelectedSportId = mapper.pageSize,
                        entries = matchesState.entries,
                        betRadarIds = it[3] as Map<Long, BetRadarId>,
                        topMatchesIds = it[6] as Set<Long>,
                        couponWrapper = it[2] as CouponWrapper,
                        matchVideoIds = it[4] as Map<Long, MatchVideoEntry>,
                        uiMatchCardType = it[5] as UIMatchCardType,
                        favouriteMatchesFilter = it[1] as FavouriteMatchesFilter
                    )
                }
            }
        }
    ).collect(collector)
}
