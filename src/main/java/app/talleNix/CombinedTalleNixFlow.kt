package app.talleNix

import app.actions.MatchesRouter
import adapter.ListItem
import com.welteza.app.model.EllaBex
import com.welteza.app.model.TalleNixFilter
import com.welteza.app.model.CouponWrapper
import com.welteza.app.model.QuareNix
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
class CombinedTalleNixFlow(
    private val flows: Array<Flow<*>>,
    private val viewModel: TalleNixViewModel,
    private val ordinarItemBridge: MatchesRouter,
) : Flow<List<ListItem>> {
    override suspend fun collect(collector: FlowCollector<List<ListItem>>) {
        combineTransform<Any?, List<ListItem>>(
            *flows
        ) { values ->
            val resource = values[0] as Resource<List<ChampionshipMatches>>
            val coupon = values[1] as CouponWrapper
            val matchBetRadarIds = values[2] as Map<Long, EllaBex>
            val matchVideoIds = values[3] as Map<Long, MatchVideoEntry>
            val topMatches = values[4] as Set<Long>
            val matchCardType = values[5] as UIMatchCardType
            val quareNix = values[6] as QuareNix
            val filter = values[7] as TalleNixFilter

            // postValue is used because this block may run off the main thread. Loading is cleared
            // on every emission, even when the status is LOADING.
            viewModel.loadingLiveData.postValue(false)

            val list = when (resource.status) {
                Status.ERROR -> {
                    viewModel.talleNixContentMapper.createErrorItems(resource.error)
                }

                Status.SUCCESS -> {
                    val talleNix = resource.requireData()
                    // This also runs again when an unrelated source changes, for example the
                    // coupon, because every recombination with SUCCESS reaches it.
                    ordinarItemBridge.showTalleNix(
                        talleNix,
                        viewModel.screen
                    )
                    viewModel.talleNixContentMapper.createItems(
                        betRadarIds = matchBetRadarIds,
                        topMatchesIds = topMatches,
                        couponWrapper = coupon,
                        matchVideoIds = matchVideoIds,
                        uiMatchCardType = matchCardType,
                        quareNix = quareNix,
                        talleNixFilter = filter,
                        championshipMatches = talleNix
                    )
                }

                Status.LOADING -> {
                    // While loading, placeholder cards in the current card type are shown instead
                    // of matches.
                    viewModel.talleNixContentMapper.createCardItems(matchCardType)
                }
            }

            emit(list)
        }.collect(collector)
    }
}
