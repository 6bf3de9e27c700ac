package quarenix

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.actions.LoadingStateHolder
import app.actions.MatchReorderer
import events.SportSelectedEvent
import app.callbacks3.UserEventListener
import app.contracts.AppCounterStore
import app.domain.auth.FavouriteMatchesFilterRepository
import app.domain.auth.FavouritesRepository
import app.domain.auth.SportsIdsSortingType
import app.domain.auth.UserSession
import app.drive.Sport
import app.error.ErrorMessageMapper
import app.favourites.presenter.FavouriteMatchesItemsSource
import app.match.list.SportProvider
import app.match.list2.MenuItemsSource
import app.ui.support.FavouritesViewModel
import com.welteza.app.model.FavouriteMatches
import com.welteza.app.model.FavouritesObserver
import com.welteza.app.model.PageViewItems
import com.welteza.app.model.Screen
import com.welteza.app.model.ViewItems
import com.welteza.app.model.findSportUIModelPosition
import com.welteza.app.model.sportAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import com.welteza.app.uiCore.listCore.ScrollMode
class FavouriteMatchesViewModel (
    sportsSorting: MatchReorderer,
    userRepository: UserSession,
    configureSportsRepository: SportsIdsSortingType,
    favouriteMatchesRepository: FavouritesRepository,
    favouriteMatchesFilterRepository: FavouriteMatchesFilterRepository,
    private val appReport: UserEventListener,
    private val initialSportId: Int,
    private val statisticStorage: AppCounterStore,
    internal val globalBlockLoading: LoadingStateHolder,
    internal val errorMessageHandler: ErrorMessageMapper,
    private val sportsContentMapper: MenuItemsSource,
    private val favouriteMatchesContentMapper: FavouriteMatchesItemsSource
) : FavouritesViewModel(
    favouritesObserver = FavouritesObserver.createOften(),
    favouriteMatchesRepository = favouriteMatchesRepository
) {
    internal var needsRefresh = true
    private val _selectedSport = MutableStateFlow<Sport?>(null)
    /**
     * Starts as null. The items flow treats null as "nothing chosen yet" and picks an initial
     * sport.
     */
    val selectedSportLiveData: LiveData<Sport?> = this._selectedSport.asLiveData(
        context = coroutineContext
    )

    /**
     * timeoutInMs = 0 stops collecting as soon as the last observer goes away, instead of waiting
     * for the default timeout.
     */
    val viewStateLiveData = combine(
        favouriteMatchesFilterRepository.observeFilter(),
        favouriteMatchesRepository.observeMatches()
    ) { filter, matches ->
        when (matches) {
            is FavouriteMatches.Error, is FavouriteMatches.Loading -> {
                // No filter, saldo or empty-case flags are shown while matches are loading or
                // failed.
                FavouritesEmptyState.NONE
            }
            is FavouriteMatches.Success -> {
                // Filter and saldo show only if at least one entry exists. The filter case follows
                // the stored filter even when the list is empty.
                FavouritesEmptyState(
                    showFilter = matches.entries.any(),
                    showSaldo = matches.entries.any(),
                    showFilterCase = filter.hasAnyFilter
                )
            }
        }
    }.asLiveData(
        context = coroutineContext,
        timeoutInMs = 0
    )


    val viewItemsLiveData: LiveData<FavouriteMatchesViewState> = combine(
        _selectedSport,
        favouriteMatchesRepository.observeMatches(),
        configureSportsRepository.observeSports(),
        userRepository.observeRememberMe()
    ) { selectedSport, matches, sports, isLoaded ->
        when {
            // When observeRememberMe emits false, error items are shown without a toolbar.
            !isLoaded -> FavouriteMatchesViewState(
                isVisible = false,
                pageViewItems = PageViewItems(
                    items = favouriteMatchesContentMapper.errorItems()
                ),
                showToolbar = false,
                toolbarViewItems = ViewItems.empty
            )

            matches is FavouriteMatches.Error -> FavouriteMatchesViewState(
                isVisible = false,
                pageViewItems = PageViewItems(
                    items = favouriteMatchesContentMapper.errorItemsFor(matches.throwable)
                ),
                showToolbar = true,
                toolbarViewItems = ViewItems.empty
            )

            matches is FavouriteMatches.Loading -> {
                FavouriteMatchesViewState(
                    isVisible = false,
                    pageViewItems = PageViewItems(
                        items = favouriteMatchesContentMapper.loadingItems()
                    ),
                    showToolbar = true,
                    toolbarViewItems = ViewItems(
                        items = sportsContentMapper.getItems()
                    )
                )
            }

            matches is FavouriteMatches.Success -> {
                // Each sport appears once, ordered by its UI position, before reorderMatches
                // applies the configured sorting.
                val sportsSortedById = matches.entries
                    .map { it.data.match.sport }
                    .distinctBy { it.id }
                    .sortedBy { matchType -> findSportUIModelPosition(sportId = matchType.id) }

                val availableItems = sportsSorting.reorderMatches(
                    sports = sportsSortedById,
                    hotSportIds = sports
                ).let {
                    // A single sport gets no tab of its own. With 1 sport the list is [sportAll];
                    // with 3 sports it is [sportAll, a, b, c].
                    if (it.size <= 1) listOf(sportAll)
                    else listOf(sportAll) + it
                }

                when (selectedSport) {
                    null -> {
                        // If initialSportId is -1, the stored value from getErrorCount is matched
                        // against sport ids instead. Without a match, sportAll is used.
                        val itemToSelect = availableItems.firstOrNull {
                            val sportIdToSelect = if (initialSportId != -1) {
                                initialSportId
                            } else {
                                statisticStorage.getErrorCount()
                            }
                            it.id == sportIdToSelect
                        } ?: sportAll
                        // Updating _selectedSport re-runs this combine, which then builds the real
                        // state. Until then EMPTY is emitted. The null source sends no analytics
                        // event.
                        selectSport(null, itemToSelect)
                        FavouriteMatchesViewState.EMPTY
                    }
                    else -> {
                        // The selected sport can drop out of availableItems when its matches are
                        // gone. In that case the selection falls back to sportAll.
                        val itemWithSelectedSport = availableItems.find { it.id == selectedSport.id }
                        if (itemWithSelectedSport != null) {
                            FavouriteMatchesViewState(
                                isVisible = true,
                                pageViewItems = PageViewItems(
                                    items = favouriteMatchesContentMapper.toSportItems(sportList = availableItems),
                                    toPosition = { (it as? SportProvider)?.sport?.id == selectedSport.id }
                                ),
                                showToolbar = true,
                                toolbarViewItems = ViewItems(
                                    items = sportsContentMapper.buildItems(
                                        sportId = selectedSport.id,
                                        sports = availableItems
                                    ),
                                    toPosition = { (it as? SportProvider)?.sport?.id == selectedSport.id },
                                    smoothScrollDirection = ScrollMode.TO_CENTER
                                )
                            )
                        } else {
                            selectSport(null, sportAll)
                            FavouriteMatchesViewState.EMPTY
                        }
                    }
                }
            }
                else -> throw NoWhenBranchMatchedException()
        }
    }.asLiveData(coroutineContext, timeoutInMs = 0)

    fun selectSport(source: SportSelectedEvent.Source?, sport: Sport): Boolean {
        // Reselecting the current sport changes nothing and returns false, so callers skip their
        // follow-up actions.
        return if (_selectedSport.value == sport) {
            false
        } else {
            needsRefresh = true
            val sportId = sport.id
            // Stores the chosen sport id before the flow update triggers a rebuild.
            statisticStorage.setErrorCount(sportId)
            _selectedSport.value = sport
            // Automatic selections pass a null source and are not reported.
            if (source != null) {
                appReport.onEvent(SportSelectedEvent(source, Screen.FAVOURITES, sport.id, sport.name))
            }
            true
        }
    }
}
