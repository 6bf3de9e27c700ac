package app.talleNix

import app.actions.MatchesRouter
import adapter.ListItem
import com.welteza.app.model.BetRadarId
import com.welteza.app.model.ChampMatchesFilter
import com.welteza.app.model.CouponWrapper
import com.welteza.app.model.FavouriteMatches
import com.welteza.app.model.Resource
import com.welteza.app.model.Status
import com.welteza.app.model.UIMatchCardType
import app.drive.ChampionshipMatches
import video.MatchVideoEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform

/**
 * Rebuilds the list whenever any source flow emits. Nothing is emitted until every source has
 * emitted at least once.
 */
class CombinedChampMatchesFlow(
    private val flows: Array<Flow<*>>,
    private val viewModel: ChampMatchesViewModel,
    private val ordinarItemBridge: MatchesRouter,
) : Flow<List<ListItem>> {
    override suspend fun collect(collector: FlowCollector<List<ListItem>>) {
        combineTransform<Any?, List<ListItem>>(
            *flows
        ) { values ->
            val resource = values[0] as Resource<List<ChampionshipMatches>>
            val coupon = values[1] as CouponWrapper
            val matchBetRadarIds = values[2] as Map<Long, BetRadarId>
            val matchVideoIds = values[3] as Map<Long, MatchVideoEntry>
            val topMatches = values[4] as Set<Long>
            val matchCardType = values[5] as UIMatchCardType
            val favouriteMatches = values[6] as FavouriteMatches
            val filter = values[7] as ChampMatchesFilter

            // postValue is used because this block may run off the main thread. Loading is cleared
            // on every emission, even when the status is LOADING.
            viewModel.loadingLiveData.postValue(false)

            val list = when (resource.status) {
                Status.ERROR -> {
                    viewModel.champMatchesContentMapper.createErrorItems(resource.error)
                }

                Status.SUCCESS -> {
                    val champMatches = resource.requireData()
                    // This also runs again when an unrelated source changes, for example the
                    // coupon, because every recombination with SUCCESS reaches it.
                    ordinarItemBridge.showChampMatches(
                        champMatches,
                        viewModel.screen
                    )
                    viewModel.champMatchesContentMapper.createItems(
                        betRadarIds = matchBetRadarIds,
                        topMatchesIds = topMatches,
                        couponWrapper = coupon,
                        matchVideoIds = matchVideoIds,
                        uiMatchCardType = matchCardType,
                        favouriteMatches = favouriteMatches,
                        champMatchesFilter = filter,
                        championshipMatches = champMatches
                    )
                }

                Status.LOADING -> {
                    // While loading, placeholder cards in the current card type are shown instead
                    // of matches.
                    viewModel.champMatchesContentMapper.createCardItems(matchCardType)
                }
            }

            emit(list)
        }.collect(collector)
    }
}
