/*
 * Holds the live screen's state and wires three streams together. The filter store's flow becomes
 * chip state. The selected sport is a state flow that starts at null. That selection, combined
 * with the sports list and the configured order, is turned into view states by
 * LiveViewItemsCombiner. Click handlers and the pager callback change state through selectSport
 * and the exposed stores. combine emits only after each of its sources has emitted at least once.
 */
package app.live.flow

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.ui.base3.BaseViewModel
import com.welteza.app.model.Screen
import app.domain.auth.SportsIdsSortingType
import app.domain.auth.UserSession
import app.repository.impl.LiveMatchesFilterStoreImpl
import app.repository.impl.LiveSportsStore
import app.drive.Sport
import events.SportSelectedEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import livematches.LiveScreenMapper
import livematches.LiveScreenMapperImpl
import app.contracts.UiSettingsStore
import app.storage.StatisticStorage
import app.callbacks3.UserEventListener
import app.domain.auth.LiveMatchesFilterStore
import app.actions.MatchReorderer
import app.match.list2.MenuItemsSource
import app.banners.SportItemsMapper
import app.jalvedor.ToolbarBalanceViewModel

class LiveViewModel(
    uiSettings: UiSettingsStore,
    sportsSorting: MatchReorderer,
    userRepository: UserSession,
    configureSportsRepository: SportsIdsSortingType,
    appReport: UserEventListener,
    val initialSportId: Int,
    statisticStorage: StatisticStorage,
    liveContentMapper: LiveScreenMapperImpl,
    sportsContentMapper: SportItemsMapper,
    liveSportsRepository: LiveSportsStore,
    liveMatchesFilterRepository: LiveMatchesFilterStoreImpl,
) : BaseViewModel() {
    companion object {
        val LIVE_SCREEN = Screen.LIVE_MATCHES
    }

    /**
     * Constructor arguments are exposed again as public properties typed by their interfaces, so
     * the combiner and the click handlers reach them through the view model.
     */
    val analytics: UserEventListener = appReport
    val statisticStorage: StatisticStorage = statisticStorage
    val liveContentMapper: LiveScreenMapper = liveContentMapper
    val sportsContentMapper: MenuItemsSource = sportsContentMapper
    val liveSportsRepository: LiveSportsStore = liveSportsRepository
    val liveMatchesFilterRepository: LiveMatchesFilterStore = liveMatchesFilterRepository
    var needsRefresh = true

    /**
     * One shared chip set, read by LiveFilterFlow on every filter emission.
     */
    val filterChips = FilterChipSet()


    //region navigation & balance logic

    val hideOrdinarController = ToolbarBalanceViewModel(
        screen = LIVE_SCREEN,
        appReport = appReport,
        userRepository = userRepository,
        uiSettings = uiSettings,
        viewModel = this
    )

    //endregion navigation & balance logic


    //region filters

    val filterLiveData: LiveData<FilterState> = LiveFilterFlow(
        flow = liveMatchesFilterRepository.observeFilter(),
        viewModel = this
    ).asLiveData(
        context = coroutineContext,
        timeoutInMs = 0L
    )

    //endregion filters


    //region sports

    val selectedSportFlow = MutableStateFlow<Sport?>(null)

    /**
     * A zero timeout stops collection as soon as no observer is active; filterLiveData uses the
     * same setting.
     */
    val selectedSportLiveData: LiveData<Sport?> = selectedSportFlow.asLiveData(
        context = coroutineContext,
        timeoutInMs = 0L
    )

    /**
     * Returns true only when the selection changes; a sport equal to the current one returns false
     * with no side effects. On a change it sets needsRefresh and stores the id through
     * setWeekCount, which the combiner reads back as its fallback. It then publishes the sport,
     * which re-runs the combine.
     */
    fun selectSport(source: SportSelectedEvent.Source?, sport: Sport): Boolean = with(selectedSportFlow) {
        if (value == sport) return false
        needsRefresh = true
        statisticStorage.setWeekCount(sport.id)
        value = sport
        // Only callers that pass a source, such as a swipe, are reported; automatic picks pass
        // null.
        if (source != null) {
            analytics.onEvent(
                SportSelectedEvent(
                    source = source,
                    screen = LIVE_SCREEN,
                    sportId = sport.id,
                    sportName = sport.name
                )
            )
        }
        return@with true
    }

    //endregion sports


    val viewItemsLiveData = combine(
        selectedSportFlow,
        liveSportsRepository.sportList,
        configureSportsRepository.getSportIds()
    ) { sport, matchesResource, defaultOrder ->
        LiveViewItemsCombiner(this, sportsSorting).combine(
            selectedSport = sport,
            matchesResource = matchesResource,
            defaultOrder = defaultOrder
        )
    }.asLiveData(
        context = coroutineContext
    )
}
