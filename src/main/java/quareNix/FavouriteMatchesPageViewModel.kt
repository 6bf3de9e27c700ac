package quareNix

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.jalvedor.CouponStakeViewModel
import app.favourites.presenter.FavouriteMatchesItemsSource
import app.favourites.presenter.FavouriteMatchesPresenter
import app.impl.SelectedOutcomeStore
import app.report.AppReportComposite
import app.repository.impl.CouponRepositoryImpl
import app.repository.impl.FavouriteMatchesFilterStore
import app.repository.impl.FavouriteMatchesRepositoryImpl
import app.domain.auth.IdsRepository
import app.repository.impl.SettingsRefresher
import app.repository.impl.UserRepositoryImpl
import app.storage.AppSettingsStorageImpl
import com.welteza.app.model.Screen
import adapter.ListItem
import app.callbacks3.UserEventListener
import app.domain.auth.FavouriteMatchesFilterRepository
import app.analytics.events.MatchClickEvent
import app.drive.Match
import com.welteza.app.model.navCmd.MatchNavCmd
import com.welteza.app.model.toMatchChain

/**
 * view model for a page of favourite matches
 */
class FavouriteMatchesPageViewModel(
    uiSettings: AppSettingsStorageImpl,
    idsRepository: IdsRepository,
    userRepository: UserRepositoryImpl,
    couponRepository: CouponRepositoryImpl,
    ordinarItemBridge: SelectedOutcomeStore,
    topMatchesIdsRepository: SettingsRefresher,
    favouriteMatchesRepository: FavouriteMatchesRepositoryImpl,
    val pageSize: Int,
    appReport: UserEventListener,
    favouriteMatchesContentMapper: FavouriteMatchesPresenter,
    favouriteMatchesFilterRepository: FavouriteMatchesFilterStore
) : CouponStakeViewModel(
    null,
    favouriteMatchesRepository,
    screen,
    userRepository,
    couponRepository
) {
    val appReport: UserEventListener = appReport

    val contentMapper: FavouriteMatchesItemsSource = favouriteMatchesContentMapper

    val filterRepository: FavouriteMatchesFilterRepository = favouriteMatchesFilterRepository

    /**
     * Only CombinedMatchesFlow turns this false, using postValue because it runs inside the
     * collecting coroutine.
     */
    val loading: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * This is the same instance as loading, not a copy, so observers of either see the same value.
     */
    val loadingLiveData: MutableLiveData<Boolean> = loading

    /**
     * The array order is read by index in CombinedMatchesFlow, so keep both in step. With a zero
     * timeout the combined upstream is cancelled as soon as the LiveData loses its last active
     * observer. It is restarted on the next one.
     */
    val matchesLiveData: LiveData<List<ListItem>> = CombinedMatchesFlow(
        sources = arrayOf(
            favouriteMatchesRepository.observeMatches(),
            favouriteMatchesFilterRepository.filterFlow,
            couponRepository.getCouponWrapperFlow(),
            idsRepository.betRadarIdsFlow(),
            idsRepository.getVideoMatches(),
            uiSettings.matchCardTypeFlow,
            topMatchesIdsRepository.lastUpdateTimeFlow
        ),
        mapper = this,
        repository = ordinarItemBridge
    ).asLiveData(
        context = coroutineContext,
        timeoutInMs = 0L
    )

    /**
     * Reports the click with the stored filter, then opens the match with this page's favourites
     * as the chain to swipe through.
     */
    fun onMatchSelected(match: Match) {
        val filter = filterRepository.getFilter()
        appReport.onEvent(MatchClickEvent(match, screen, filter.timeFilter, filter.onlyWithVideo))
        navigate(MatchNavCmd(match, match.id, screen, favouriteMatchesRepository.getEntries().toMatchChain(pageSize)))
    }

    /**
     * The screen lives in the companion because it is passed to the superclass constructor, which
     * runs before any instance property is set.
     */
    companion object {
        private val screen: Screen = Screen.FAVOURITES
    }
}
