/*
 * Drives the line sports screen: sports for the chosen time filter load into sportsState, and each
 * sport the user expands gets its own coroutine that loads championships into championshipsState.
 * Both flows are combined with the configured sports order into one LiveData of list states, while
 * a second LiveData turns the stored time filter into chip models. A time filter emission or a
 * retry cancels all championship jobs, collapses every sport and reloads the sports. A finished
 * sports load then reopens the preselected sport.
 */
package app.teltetix

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.actions.MatchReorderer
import app.analytics.events.FilterTimeClickEvent
import events.SportSelectedEvent
import app.jalvedor.ToolbarBalanceViewModel
import app.callbacks3.UserEventListener
import app.contracts.UiSettingsStore
import app.domain.auth.ChampMatchesFilterStore
import app.domain.auth.FeatureFlags
import app.domain.auth.SportsIdsSortingType
import app.domain.auth.TopMatchesIdsRepository
import app.domain.auth.UserPrefs
import app.domain.auth.UserSession
import app.drive.Championship
import app.drive.Sport
import app.analytics.events.ChampClickEvent
import com.welteza.app.model.TalleNixParameters
import com.welteza.app.model.navCmd.ChampMatchesNavCmd
import app.error.ErrorMessageMapper
import app.ui.base3.BaseViewModel
import app.ui.sportsList.SportsListStateSource
import com.welteza.app.model.LineChampionships
import com.welteza.app.model.Resource
import com.welteza.app.model.Screen
import com.welteza.app.model.Status
import com.welteza.app.model.TimeFilter
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * The internal members are read by the loadSports and toggleChampionshipsJob extension functions
 * in this package, so they cannot be private.
 */
internal class LineViewModel(
    uiSettings: UiSettingsStore,
    sportsSorting: MatchReorderer,
    sportIdArg: Int,
    userRepository: UserSession,
    topMatchesIdsRepository: TopMatchesIdsRepository,
    configureSportsRepository: SportsIdsSortingType,

    private val appReport: UserEventListener,
    private val lineContentMapper: SportsListStateSource,
    internal val errorMessageHandler: ErrorMessageMapper,
    internal val lineSportsRepository: FeatureFlags,
    internal val championshipsRepository: UserPrefs,
    private val champMatchesFilterRepository: ChampMatchesFilterStore,
) : BaseViewModel() {

    internal val lineRouter = ToolbarBalanceViewModel(screen, appReport, userRepository, uiSettings, this)

    // -1 means that no sport is preselected
    internal var selectedSportId: Int? = sportIdArg.takeIf { it != -1 }

    private val filterOptions = TimeFilterChips()

    /**
     * Starts as loading, so the first combined emission shows the loading items before any sports
     * arrive.
     */
    internal val sportsState = MutableStateFlow(Resource.loading<List<Sport>>())
    /**
     * toggleChampionships treats a sport with an entry here, matched by sportId, as expanded and
     * one without an entry as collapsed.
     */
    internal val championshipsState = MutableStateFlow<List<LineChampionships>>(emptyList())
    /**
     * Holds the running championship load of each expanded sport, so a collapse or a reload can
     * cancel it.
     */
    private val championshipJobs = hashMapOf<Int, Job>()

    /**
     * Recomputed whenever any of the three flows emits; championships are used only on SUCCESS, so
     * an error or loading sports state ignores any expanded lists.
     */
    val lineViewItemsLiveData: LiveData<LineContentState> = combine(
        sportsState, championshipsState, configureSportsRepository.observeConfiguredSports()
    ) { sports, championshipsListState, configuredSports ->
        when (sports.status) {
            Status.ERROR -> lineContentMapper.errorState(sports.error)
            Status.LOADING -> lineContentMapper.loadingState()
            Status.SUCCESS -> lineContentMapper.contentState(
                sportsSorting.reorderMatches(sports.requireData(), configuredSports), selectedSportId, championshipsListState,
            )
        }
    }.asLiveData()

    /**
     * Each of the seven chips gets its selected model only when the stored filter equals it. For
     * example, FOR_6H selects the fourth chip and leaves six unselected, and ALL, matching none,
     * leaves all seven unselected.
     */
    val lineFilterParams: LiveData<TimeFilterModels> =
        champMatchesFilterRepository.filterFlow()
            .map { filter ->
                TimeFilterModels(
                    if (filter.timeFilter == TimeFilter.FOR_3D) filterOptions.time3dSelected else filterOptions.time3dUnselected,
                    if (filter.timeFilter == TimeFilter.FOR_2H) filterOptions.time2hSelected else filterOptions.time2hUnselected,
                    if (filter.timeFilter == TimeFilter.FOR_6H) filterOptions.time6hSelected else filterOptions.time6hUnselected,
                    if (filter.timeFilter == TimeFilter.FOR_12H) filterOptions.time12hSelected else filterOptions.time12hUnselected,
                    if (filter.timeFilter == TimeFilter.FOR_24H) filterOptions.time24hSelected else filterOptions.time24hUnselected,
                    if (filter.timeFilter == TimeFilter.FOR_WEEK) filterOptions.timeWeekSelected else filterOptions.timeWeekUnselected,
                    timeTodayModel = if (filter.timeFilter == TimeFilter.TODAY) filterOptions.timeTodaySelected else filterOptions.timeTodayUnselected
                )
            }
            .asLiveData()

    override fun onCleared() {
        super.onCleared()
        cancelJobs()
    }

    /**
     * Runs on clear and before every reload, so no championship load keeps writing into the state
     * afterwards.
     */
    private fun cancelJobs() {
        championshipJobs.values.forEach {
            it.cancelChildren()
            // cancel without a cause raises a CancellationException whose cause is null, which
            // toggleChampionshipsJob ends on silently, so a reload posts no error for the dropped
            // loads.
            it.cancel()
        }
        // Clearing the map ensures a later toggle finds no stale job for a sport.
        championshipJobs.clear()
    }

    fun toggleChampionships(sportId: Int, sportLabel: String, timeFilter: TimeFilter, byUser: Boolean) {
        val curChampState = championshipsState.value.firstOrNull { it.sportId == sportId }
        // No entry means collapsed, so this branch expands; the loading entry is added by
        // toggleChampionshipsJob once it starts running.
        if (curChampState == null) {
            // START
            if (byUser) appReport.onEvent(SportSelectedEvent(SportSelectedEvent.Source.BY_CLICK, screen, sportId, sportLabel))
            // Overwrites any job left stored under this sport id.
            championshipJobs[sportId] = launch { toggleChampionshipsJob(sportId, timeFilter) }
        } else {
            // A tap on a sport still loading is ignored, so it cannot be collapsed mid-load.
            if (curChampState.isLoading) return
            // STOP
            championshipJobs[sportId]?.cancelChildren()
            championshipJobs.remove(sportId)?.cancel()
            // Dropping the entry is what collapses the sport in the combined list state.
            championshipsState.value = championshipsState.value - curChampState
        }
    }

    fun selectTimeFilter(timeFilter: TimeFilter) {
        val curFilter = champMatchesFilterRepository.currentFilter()
        // Tapping the active chip resets to ALL without an analytics event. For example, with
        // FOR_2H stored, tapping FOR_2H gives ALL, while tapping FOR_6H stores FOR_6H and reports
        // the click.
        if (curFilter.timeFilter == timeFilter) {
            champMatchesFilterRepository.setFilter(curFilter.copy(timeFilter = TimeFilter.ALL))
        } else {
            champMatchesFilterRepository.setFilter(curFilter.copy(timeFilter = timeFilter))
            appReport.onEvent(FilterTimeClickEvent(screen, timeFilter))
        }
    }

    /** A tap on a sport header opens or closes its championships. */
    fun onDataLoaded(sport: Sport) {
        // byUser true makes an expand report SportSelectedEvent, while a collapse reports nothing.
        toggleChampionships(sport.id, sport.name, champMatchesFilterRepository.currentFilter().timeFilter, byUser = true)
    }

    /** A tap on a championship reports it and opens its line matches. */
    fun onEvent(sport: Sport, championship: Championship) {
        appReport.onEvent(ChampClickEvent(screen, sport.id, championship.id, championship.name, sport.name))
        navigate(ChampMatchesNavCmd(TalleNixParameters.forLine(sport, championship)))
    }

    /** Reloads the sports for the current time filter (the retry of the error item). */
    fun loadData() {
        // Same reset as the init collector: cancel and forget the championship jobs, collapse
        // every sport, then reload with the stored filter.
        cancelJobs()
        championshipsState.value = emptyList()
        launch { loadSports(champMatchesFilterRepository.currentFilter().timeFilter) }
    }

    /**
     * Asked while the loading items are shown: the list is then submitted with scrolling on, so it
     * starts from its first item again.
     */
    fun markAsResetPosition(): Boolean = true

    init {
        topMatchesIdsRepository.load()

        // Championships fetched for the old filter no longer match, so each emitted filter first
        // drops them; loadSports then reopens selectedSportId.
        champMatchesFilterRepository.timeFilterFlow()
            .onEach { curTimeFilter ->
                cancelJobs()
                championshipsState.value = emptyList()

                launch { loadSports(curTimeFilter) }
            }
            .launchIn(this)
    }

    private companion object {
        /**
         * Reported with each analytics event and passed to lineRouter.
         */
        val screen = Screen.LINE_SPORTS
    }
}
