/*
 * Builds the results screen state by merging the chosen sport, the loaded sports resource and a
 * sport ordering into one `ResultsViewState`, which it exposes as LiveData together with the
 * chosen sport and a filter flag. `selectSport` writes `selectedSportState`. The combine block
 * reads it and, when it has no valid pick, calls `selectSport` itself, so the block runs again
 * with the pick in place. Each pick is saved in `statisticStorage`, and picks that carry a source
 * are sent to `appReport`.
 */
package app.nav.results

import app.actions.MatchReorderer
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.ui.base3.BaseViewModel
import app.ui.base3.ViewModelEvents
import app.callbacks3.UserEventListener
import com.welteza.app.model.PageViewItems
import com.welteza.app.model.Resource
import com.welteza.app.model.Screen
import com.welteza.app.model.Status
import com.welteza.app.model.ViewItems
import app.contracts.AppCounterStore
import events.SportSelectedEvent
import brasaVio.ErrorMapper
import com.welteza.app.uiCore.listCore.ScrollMode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import app.match.list.SportProvider
import app.match.list2.MenuItemsSource
import app.drive.Sport
import app.domain.auth.SportsIdsSortingType
import app.domain.auth.ObservableSettings
import app.domain.auth.SettingsSource
import app.common.util.getCurrentDateMillis

class ResultsViewModel(
    sportsSorting: MatchReorderer,
    configureSportsRepository: SportsIdsSortingType,
    internal val sportResultsFilterRepository: ObservableSettings,
    private val appReport: UserEventListener,
    private val initialSportId: Int,
    private val statisticStorage: AppCounterStore,
    internal val allSportsRepository: SettingsSource,
    private val sportsContentMapper: MenuItemsSource,
    private val resultsContentMapper: ErrorMapper,
) : BaseViewModel() {
    /**
     * Set to true on every real change of selection in `selectSport`. Nothing in this class sets
     * it back to false.
     */
    internal var isSportChanged: Boolean = true
    internal val mutableTimeLiveData = ViewModelEvents<Long>()
    /**
     * This is the same object as `mutableTimeLiveData` under a second name.
     */
    val timeLiveData: ViewModelEvents<Long> = mutableTimeLiveData

    /**
     * Null only until the first successful load picks a sport, because `selectSport` accepts only
     * a non-null `Sport`.
     */
    private val selectedSportState = MutableStateFlow<Sport?>(null)

    /**
     * Runs again whenever any of the three flows emits. A timeout of 0 cancels the upstream flows
     * as soon as the last active observer leaves.
     */
    val resultsViewItemsLiveData: LiveData<ResultsViewState> = combine(
        selectedSportState,
        allSportsRepository.sportsFlow(),
        configureSportsRepository.orderFlow(),
    ) { selectedSport, sportsResource, sportsConfiguration ->
        when (sportsResource.status) {
            // While loading, only the toolbar is filled and the page stays empty.
            Status.LOADING -> ResultsViewState(
                isLoading = false,
                pageViewItems = PageViewItems.empty,
                toolbarViewItems = ViewItems(sportsContentMapper.getItems())
            )

            Status.ERROR -> ResultsViewState(
                false,
                PageViewItems(resultsContentMapper.mapError(sportsResource.error)),
                ViewItems.empty
            )

            Status.SUCCESS -> {
                // The selection lookup and both mappers use this reordered list, so positions
                // follow `sportsConfiguration`.
                val sports = sportsSorting.reorderMatches(
                    sports = sportsResource.requireData(),
                    hotSportIds = sportsConfiguration,
                )
                if (sports.isEmpty()) return@combine ResultsViewState.EMPTY
                // There is no pick yet, so the block picks a sport and emits EMPTY; the write in
                // `selectSport` re-runs the block, which then yields the full state. Example: with
                // `initialSportId` -1, stored id 7 and sports [1, 7, 9], sport 7 is picked; with
                // stored id 4 it falls back to 1.
                if (selectedSport == null) {
                    val needSportId =
                        if (initialSportId == -1) statisticStorage.getDayCount() else initialSportId
                    selectSport(
                        sportsSource = null,
                        sport = sports.find { sport -> sport.id == needSportId } ?: sports.first()
                    )
                    ResultsViewState.EMPTY
                } else {
                    val sport = sports.find { it.id == selectedSport.id }
                    if (sport != null) {
                        // Both lists get the same predicate, so the page and the toolbar each move
                        // to the `SportProvider` item with the selected sport id, and the toolbar
                        // centres it.
                        ResultsViewState(
                            isLoading = true,
                            pageViewItems = PageViewItems(
                                toPosition = { it is SportProvider && it.sport.id == selectedSport.id },
                                items = resultsContentMapper.mapToItems(sports),
                            ),
                            toolbarViewItems = ViewItems(
                                toPosition = { it is SportProvider && it.sport.id == selectedSport.id },
                                items = sportsContentMapper.buildItems(
                                    sportId = sport.id,
                                    sports = sports
                                ),
                                smoothScrollDirection = ScrollMode.TO_CENTER,
                            ),
                        )
                    } else {
                        // The picked sport is missing from the new list, so the first sport is
                        // used; this pass emits EMPTY and the next pass renders the state.
                        selectSport(
                            sportsSource = null,
                            sport = sports.first()
                        )
                        ResultsViewState.EMPTY
                    }
                }
            }
        }
    }.asLiveData(
        context = coroutineContext,
        timeoutInMs = 0
    )

    /**
     * Emits false only while the stored long equals `getCurrentDateMillis()`, which is evaluated
     * at each emission.
     */
    val isSportSelectedLiveData: LiveData<Boolean> = sportResultsFilterRepository.longStateFlow
        .map { it != getCurrentDateMillis() }
        .asLiveData(
            context = coroutineContext,
            timeoutInMs = 0
        )

    val sportLiveData: LiveData<Sport?> = selectedSportState.asLiveData(context = coroutineContext)

    fun selectSport(sportsSource: SportSelectedEvent.Source?, sport: Sport) {
        // Picking the same sport again does nothing: the flag, the stored id and the event all
        // stay untouched.
        if (selectedSportState.value == sport) return
        isSportChanged = true

        // Saving the id here lets the `initialSportId == -1` path restore the last pick.
        statisticStorage.setDayCount(sport.id)
        selectedSportState.value = sport
        // Automatic picks from the combine block pass null, so they are never reported.
        sportsSource?.let {
            appReport.onEvent(
                SportSelectedEvent(
                    source = sportsSource,
                    screen = Screen.RESULTS,
                    sportId = sport.id,
                    sportName = sport.name,
                )
            )
        }
    }

}
