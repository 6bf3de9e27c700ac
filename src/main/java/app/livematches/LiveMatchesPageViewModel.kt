/*
 * Builds the list items for the live matches page by combining eight repository and settings
 * flows, rebuilding on every emission of any of them. The status of the live matches resource
 * selects error items, card items from the card type alone, or a full build. On success the
 * matches are also handed to the router with the screen index. The result is exposed as LiveData
 * that `LiveMatchesPageFragment` observes and submits to its adapter.
 */
package app.livematches

import androidx.lifecycle.asLiveData
import app.actions.MatchesRouter
import app.jalvedor.CouponStakeViewModel
import app.callbacks3.UserEventListener
import app.contracts.UiSettingsStore
import app.domain.auth.CouponRepository
import app.domain.auth.FavouritesRepository
import app.domain.auth.IdsRepository
import app.domain.auth.LiveMatchesFilterStore
import app.domain.auth.LiveMatchesRepository
import app.domain.auth.TopMatchesIdsRepository
import app.domain.auth.UserSession
import app.drive.LiveMatches
import livematches.LiveMatchesBuilder
import com.welteza.app.model.BetRadarId
import com.welteza.app.model.CouponWrapper
import com.welteza.app.model.FavouritesObserver
import com.welteza.app.model.FavouriteMatches
import com.welteza.app.model.LiveMatchesFilter
import com.welteza.app.model.Resource
import com.welteza.app.model.Screen
import com.welteza.app.model.Status
import com.welteza.app.model.UIMatchCardType
import com.work.videosapi.model.MatchVideoId
import kotlinx.coroutines.flow.combine

class LiveMatchesPageViewModel(
    screenIndex: Int,
    uiSettings: UiSettingsStore,
    idsRepository: IdsRepository,
    userRepository: UserSession,
    couponRepository: CouponRepository,
    ordinarItemBridge: MatchesRouter,
    favouriteMatchesRepository: FavouritesRepository,
    val appReport: UserEventListener,
    val liveMatchesRepository: LiveMatchesRepository,
    val liveMatchesContentMapper: LiveMatchesBuilder,
    val liveMatchesFilterRepository: LiveMatchesFilterStore,
    topMatchesIdsRepository: TopMatchesIdsRepository,
) : CouponStakeViewModel(
    observer = FavouritesObserver.createRarely(),
    favouriteMatchesRepository = favouriteMatchesRepository,
    screen = SCREEN,
    userRepository = userRepository,
    couponRepository = couponRepository,
) {
    companion object {
        /**
         * Passed to the superclass as `screen` and used by the fragment for analytics and
         * navigation.
         */
        val SCREEN = Screen.LIVE_MATCHES
    }
    /**
     * With more than five flows, `combine` delivers an array whose indices follow the argument
     * order: 0 matches, 1 coupon, 2 filter, 3 bet radar ids, 4 video ids, 5 card type, 6
     * favourites, 7 top ids. The unchecked casts below rely on that order. No list appears until
     * every flow has emitted at least once.
     */
    val matchesState = combine(
        liveMatchesRepository.liveMatchesFlow(),
        couponRepository.cyvoZa(),
        liveMatchesFilterRepository.filterFlow(),
        idsRepository.betRadarIdsFlow(),
        idsRepository.matchVideoIdsFlow(),
        uiSettings.matchCardTypeFlow,
        favouriteMatchesRepository.observeMatches(),
        topMatchesIdsRepository.topMatchesIdsFlow(),
    ) { values ->
        val livesMatchesResource = values[0] as Resource<LiveMatches>
        // Read before the `when` because both the loading branch and the success branch need it.
        val cardType = values[5] as UIMatchCardType

        when (livesMatchesResource.status) {
            Status.ERROR -> liveMatchesContentMapper.createErrorItems(livesMatchesResource.error)
            Status.LOADING -> liveMatchesContentMapper.createCardItems(cardType)
            Status.SUCCESS -> {
                val liveMatches: LiveMatches = livesMatchesResource.requireData()
                // Runs on every successful rebuild, including rebuilds triggered only by a coupon,
                // filter or favourites change. The router therefore receives the same matches
                // repeatedly.
                ordinarItemBridge.showMatches(liveMatches.matches, screen, screenIndex)
                val betRadarIds = values[3] as Map<Long, BetRadarId>
                val couponWrapper = values[1] as CouponWrapper
                val topMatchesIds = values[7] as Set<Long>
                val videoIds = values[4] as Map<Long, MatchVideoId>
                val favoriteMatches = values[6] as FavouriteMatches
                val filter = values[2] as LiveMatchesFilter
                liveMatchesContentMapper.buildItems(
                    liveMatches,
                    betRadarIds,
                    topMatchesIds,
                    couponWrapper,
                    videoIds,
                    cardType,
                    favoriteMatches,
                    filter,
                )
            }
        }
    }.asLiveData(coroutineContext, timeoutInMs = 2500L)

}
