package app.talleNix

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import com.welteza.app.kz.R
import com.welteza.app.model.TalleNixParameters
import com.welteza.app.model.FavouritesObserver
import com.welteza.app.model.navCmd.GuideMatchTypeNavCmd
import com.welteza.app.model.navCmd.GuideThemeAndNavStyleNavCmd
import com.welteza.app.model.Screen
import com.welteza.app.model.TimeFilter
import app.actions.MatchesRouter
import app.jalvedor.CouponStakeViewModel
import app.jalvedor.ToolbarBalanceViewModel
import app.callbacks3.UserEventListener
import app.tallenix.ChampMatchesItemsBuilder
import app.contracts.AppCounterStore
import app.contracts.UiSettingsStore
import app.domain.auth.ChampMatchesRepository
import app.domain.auth.ChampMatchesFilterStore
import app.domain.auth.CouponRepository
import app.domain.auth.FavouritesRepository
import app.domain.auth.IdsRepository
import app.domain.auth.TopMatchesIdsRepository
import app.domain.auth.UserSession
import app.drive.Sport
import adapter.ListItem
import app.repository.impl.ChampMatchesFilterStoreImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ChampMatchesViewModel(
    uiSettings: UiSettingsStore,
    idsRepository: IdsRepository,
    userRepository: UserSession,
    couponRepository: CouponRepository,
    ordinarItemBridge: MatchesRouter,
    talleNixParameters: TalleNixParameters,
    topMatchesIdsRepository: TopMatchesIdsRepository,
    favouriteMatchesRepository: FavouritesRepository,
    internal val appReport: UserEventListener,
    private val statisticStorage: AppCounterStore,
    internal val champMatchesRepository: ChampMatchesRepository,
    val champMatchesContentMapper: ChampMatchesItemsBuilder,
    champMatchesFilterRepository: ChampMatchesFilterStoreImpl
) : CouponStakeViewModel(
    FavouritesObserver.createRarely(),
    favouriteMatchesRepository,
    SCREEN,
    userRepository,
    couponRepository
) {

    companion object {
        val SCREEN = Screen.CHAMP_MATCHES
    }

    /**
     * The constructor takes the implementation, but only the store interface is used from here on.
     */
    internal val champMatchesFilterRepository: ChampMatchesFilterStore = champMatchesFilterRepository

    private val filterChips = ChampMatchesFilterChips()
    /**
     * This is public and mutable so that CombinedChampMatchesFlow can post loading changes from
     * its combine block.
     */
    val loadingLiveData = MutableLiveData(false)
    val isLoadingLiveData: LiveData<Boolean> = loadingLiveData

    internal val toolbarBalance = ToolbarBalanceViewModel(
        screen, appReport, userRepository, uiSettings, this
    )

    /**
     * Starts from the first entry's sport, or null when there are no entries, which leaves the
     * toolbar title empty.
     */
    internal val sportFlow = MutableStateFlow(talleNixParameters.entries.firstOrNull()?.sport)
    val sportLiveData: LiveData<Sport?> = sportFlow.asLiveData(coroutineContext)

    private val filterFlow = champMatchesFilterRepository.filterFlow()

    /**
     * A timeout of 0L stops the upstream as soon as the last observer goes away.
     */
    val viewState = combine(
        filterFlow,
        sportFlow
    ) { filter, sport ->

        val timeModel = when (filter.timeFilter) {
            // ALL shows the generic unselected chip with a chevron. Every other value shows a
            // selected chip labelled with that period and a close icon.
            TimeFilter.ALL -> filterChips.timeChip
            TimeFilter.TODAY -> ChampMatchesFilterChips.createFilterChip(R.string.filter_for_today)
            TimeFilter.FOR_2H -> ChampMatchesFilterChips.createFilterChip(R.string.filter_for_2h)
            TimeFilter.FOR_6H -> ChampMatchesFilterChips.createFilterChip(R.string.filter_for_6h)
            TimeFilter.FOR_12H -> ChampMatchesFilterChips.createFilterChip(R.string.filter_for_12h)
            TimeFilter.FOR_24H -> ChampMatchesFilterChips.createFilterChip(R.string.filter_for_24h)
            TimeFilter.FOR_3D -> ChampMatchesFilterChips.createFilterChip(R.string.filter_for_3d)
            TimeFilter.FOR_WEEK -> ChampMatchesFilterChips.createFilterChip(R.string.filter_for_week)
        }

        val videoModel = if (filter.onlyWithVideo) {
            filterChips.videoOnChip
        } else {
            filterChips.videoOffChip
        }

        val toolbarTitle = sport?.name ?: ""
        val isResetFiltersButtonVisible = filter.timeFilter != TimeFilter.ALL || filter.onlyWithVideo

        ChampMatchesViewState(timeModel, videoModel, toolbarTitle, isResetFiltersButtonVisible)
    }.asLiveData(coroutineContext, 0L)

    /**
     * The order is a contract. CombinedChampMatchesFlow reads these by index 0 to 7 and casts each
     * one, so reordering or inserting breaks those casts.
     */
    private val flows: Array<Flow<*>> = arrayOf(
        champMatchesRepository.observeChampMatches(),
        couponRepository.observeCoupon(),
        idsRepository.observeMatchIds(),
        idsRepository.getVideoMatches(),
        topMatchesIdsRepository.observeTopMatchIds(),
        uiSettings.matchCardTypeFlow,
        favouriteMatchesRepository.observeMatches(),
        filterFlow
    )

    val content: LiveData<List<ListItem>> = CombinedChampMatchesFlow(
        flows, this, ordinarItemBridge
    ).asLiveData(coroutineContext, 0L)

    init {
        topMatchesIdsRepository.refreshIds()
        statisticStorage.resetLaunchCount()

        // Only exact counts of 5 and 10 open a guide; every other count navigates nowhere.
        when (statisticStorage.getSessionCount()) {
            5 -> {
                this.navigate(
                    GuideThemeAndNavStyleNavCmd(screen)
                )
            }

            10 -> {
                this.navigate(
                    GuideMatchTypeNavCmd(screen)
                )
            }
        }

        // This is launched in the view model's own scope, so collection ends when that scope is
        // cancelled.
        champMatchesFilterRepository.timeFilterFlow()
            .onEach(TimeFilterCollector(this)::collect)
            .launchIn(this)
    }
}
