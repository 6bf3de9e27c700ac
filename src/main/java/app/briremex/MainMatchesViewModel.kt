package app.briremex

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.actions.MatchesRouter
import app.analytics.events.MatchClickEvent
import app.jalvedor.CouponStakeViewModel
import app.jalvedor.ToolbarBalanceViewModel
import app.callbacks3.UserEventListener
import app.contracts.PendingFlowHolder
import app.contracts.UiSettingsStore
import app.domain.auth.BannersRepository
import app.domain.auth.CouponRepository
import app.domain.auth.FavouritesRepository
import app.domain.auth.IdsRepository
import app.domain.auth.MainMatchesFilterRepository
import app.domain.auth.getFilter
import app.domain.auth.MainRepository
import app.domain.auth.UserSession
import app.drive.Match
import app.live.MatchesItemsFactory
import app.main.items.TopMatchItem
import com.welteza.app.model.Banner
import com.welteza.app.model.BetRadarId
import com.welteza.app.model.CouponWrapper
import com.welteza.app.model.FavouriteMatches
import com.welteza.app.model.FavouritesObserver
import com.welteza.app.model.Main
import com.welteza.app.model.MainMatchesFilter
import com.welteza.app.model.MatchChain
import com.welteza.app.model.Resource
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.MatchNavCmd
import com.work.videosapi.model.MatchVideoId
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn

class MainMatchesViewModel(
    uiSettings: UiSettingsStore,
    idsRepository: IdsRepository,
    userRepository: UserSession,
    sportId: Int,
    couponRepository: CouponRepository,
    bannersRepository: BannersRepository,
    ordinarItemBridge: MatchesRouter,
    mainMatchesContentMapper: MatchesItemsFactory,
    favouriteMatchesRepository: FavouritesRepository,
    internal val appReport: UserEventListener,
    internal val mainRepository: MainRepository,
    internal val mainMatchesStorage: PendingFlowHolder,
    internal val mainMatchesFilterRepository: MainMatchesFilterRepository,
) : CouponStakeViewModel(
    FavouritesObserver.createSoSo(),
    favouriteMatchesRepository,
    MAIN_SCREEN,
    userRepository,
    couponRepository,
) {

    private val content = MainMatchesContent(mainMatchesContentMapper)
    private val selectedSportId = MutableStateFlow<Int?>(null)
    val expandedChampionships = MutableStateFlow<Set<Long>>(emptySet())

    internal val loadingLiveData = MutableLiveData(false)

    val loadingFlag: LiveData<Boolean> = loadingLiveData

    val mainMatchesLiveData = mainRepository
        .mainFlow()
        .asLiveData(coroutineContext)

    /**
     * The lambda reads the eight flows by position, so the array indexes and casts below must
     * follow the argument order exactly. Reordering or inserting a flow breaks the casts at
     * runtime.
     */
    val mainMatchesItems: LiveData<MainMatchesState> = combine(
        mainRepository.observeMainUpdates(),
        couponRepository.observeCoupon(),
        mainMatchesFilterRepository.observeFilter(),
        idsRepository.observeBetRadarIds(),
        idsRepository.observeMatchVideoIds(),
        favouriteMatchesRepository.observeMatches(),
        expandedChampionships,
        bannersRepository.observeBanners(),

        ) { array ->
        val main = array[0] as Main
        val couponWrapper = array[1] as CouponWrapper
        val filter = array[2] as MainMatchesFilter
        val matchBetRadarIdsById = array[3] as Map<Long, BetRadarId>
        val matchVideoIdsById = array[4] as Map<Long, MatchVideoId>
        val favouriteMatches = array[5] as FavouriteMatches
        val expandedChampionships = array[6] as Set<Long>
        val mainBannersResource = array[7] as Resource<List<Banner>>

        when (main) {
            is Main.Error -> {
                // The loading flag is cleared on error and while loading, so a pending refresh
                // indicator never stays stuck.
                loadingLiveData.postValue(false)
                content.contentMapper.errorItems(mainBannersResource, main.throwable)
                    .let { MainMatchesState(it, false) }
            }

            is Main.Loading -> {
                loadingLiveData.postValue(false)
                content.initialState
            }

            is Main.Success -> {
                // This is set by a refresh request and consumed by the first successful result
                // only, which then hides the loading indicator.
                if (refreshRequested) {
                    logger.logWithTag("handle refresh flag", "MAIN_DEBUG_TAG")
                    refreshRequested = false
                    loadingLiveData.postValue(false)
                }

                ordinarItemBridge.showMainMatches(main.mainMatches, screen)
                if (!main.mainMatches?.list.isNullOrEmpty()) {
                    val selectedSport = main.mainMatches.uniqueSports.firstOrNull { sport ->
                        sport.id == filter.sportId
                    } ?: run {
                        // A sport id that no longer matches any listed sport is dropped from the
                        // filter. The filter flow then re-emits and this block runs again with a
                        // null sport. Until then the initial state is shown.
                        if (filter.sportId != null) {
                            // the filtered sport is no longer present, clear it from the filter
                            mainMatchesFilterRepository.setFilter(
                                mainMatchesFilterRepository.getFilter().copy(sportId = null)
                            )
                            return@combine content.initialState
                        }
                        null
                    }

                    // -20199 stands for no selected sport
                    this.selectedSportId.value = selectedSport?.id ?: -20199

                    // MatchesItemsFactory names its parameters differently; they are passed in its
                    // order.
                    val items = content.contentMapper.buildItems(
                        couponWrapper,
                        favouriteMatches,
                        main.mainMatches,
                        filter,
                        main.source,
                        matchBetRadarIdsById,
                        matchVideoIdsById,
                        selectedSport,
                        main.mainBannersList,
                        expandedChampionships,
                        mainBannersResource,
                    )

                    // Only TopMatchItem entries count towards hasLiveItems.
                    MainMatchesState(items, items.any { it is TopMatchItem })
                } else {
                    // With no matches, the sport selection, expanded championships and filter are
                    // all reset, so nothing stale applies when matches return.
                    this.selectedSportId.value = -20199
                    this.expandedChampionships.value = emptySet()
                    mainMatchesFilterRepository.reset()
                    // Without banners, a loading list is shown; otherwise the banners are shown
                    // without matches.
                    if (main.mainBannersList.isEmpty()) {
                        content.contentMapper.loadingItems(mainBannersResource)
                            .let { MainMatchesState(it, false) }
                    } else {
                        content.contentMapper.loadedItems(
                            mainBannersResource,
                            main.mainBannersList,
                            favouriteMatches,
                        ).let { MainMatchesState(it, false) }
                    }
                }
            }
        }
    }.asLiveData(coroutineContext)

    /**
     * 0L is the timeout, so collection of the sport flow stops as soon as the LiveData has no
     * active observers.
     */
    val selectedSportIdLiveData = selectedSportId.asLiveData(coroutineContext, 0L)

    val toolbarBalanceViewModel = ToolbarBalanceViewModel(screen, appReport, userRepository, uiSettings, this)

    /** The same helper under the name the screen's deposit button uses. */
    val matchNavigator: ToolbarBalanceViewModel get() = toolbarBalanceViewModel

    val guideEnabledFlow = MutableStateFlow(false)

    /**
     * This is true only when the guide is enabled and nothing is pending. mapLatest holds a true
     * for 400 ms, and a false arriving meanwhile cancels it, so brief flickers never surface. A
     * false passes through at once.
     */
    val uiState: StateFlow<Boolean> = combine(
        guideEnabledFlow,
        mainMatchesStorage.pendingFlow,
    ) { guideEnabled, loading -> guideEnabled && !loading }
        .mapLatest { enabled ->
            if (enabled) {
                delay(400)
            }
            enabled
        }.stateIn(this, SharingStarted.Eagerly, false)
    /**
     * This is read and cleared inside the combine block above when a Success arrives.
     */
    var refreshRequested: Boolean = false

    init {
        // -1 means no sport was passed in; any other id preselects that sport in the shared
        // filter.
        if (sportId != -1) {
            mainMatchesFilterRepository.setFilter(
                mainMatchesFilterRepository.getFilter().copy(sportId = sportId)
            )
        }
    }

    fun openMatch(
        match: Match,
        matchChain: MatchChain,
    ) {
        // The filter is read at click time, so the event reflects the video toggle as it is now.
        val onlyWithVideo = mainMatchesFilterRepository.getFilter().onlyWithVideo
        appReport.onEvent(
            MatchClickEvent(
            match = match,
            screen = screen,
            timeFilter = null,
            videoEnabled = onlyWithVideo,
            )
        )
        navigate(MatchNavCmd(match, match.id, screen, matchChain))
    }

    companion object {

        private val MAIN_SCREEN: Screen = Screen.MAIN
    }
}
