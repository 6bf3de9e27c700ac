/*
 * Builds the sport picker's list and applies the user's choice. Filter, main data and sport
 * ordering flows are combined into items exposed as LiveData. Choosing a sport writes its id into
 * the shared filter repository, reports the click and closes the dialog.
 */
package peldaBex

import androidx.lifecycle.asLiveData
import app.actions.MatchReorderer
import app.callbacks3.UserEventListener
import app.domain.auth.MainMatchesFilterRepository
import app.domain.auth.MainRepository
import app.domain.auth.SportsIdsSortingType
import app.symetor.SportSelectionMapper
import app.ui.base3.BaseViewModel
import com.welteza.app.model.Main
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.DismissDialogNavCmd
import app.drive.Sport
import events.SportSelectedEvent
import kotlinx.coroutines.flow.combine

class SelectSportViewModel(
    mainRepository: MainRepository,
    configureSportsRepository: SportsIdsSortingType,
    private val appReport: UserEventListener,
    private val sportsSorting: MatchReorderer,
    private val selectSportContentMapper: SportSelectionMapper,
    private val mainMatchesFilterRepository: MainMatchesFilterRepository,
) : BaseViewModel() {

    /**
     * Recomputed whenever any of the three flows emits, once each has emitted at least once; error
     * and loading states yield an empty list.
     */
    val viewItems = combine(
        mainMatchesFilterRepository.filterFlow(),
        mainRepository.mainFlow(),
        configureSportsRepository.sportsFlow()
    ) { mainMatchesFilter, main, sports ->
        when (main) {
            is Main.Error, is Main.Loading -> emptyList()
            is Main.Success -> {
                // Missing match data gives an empty sport list rather than null.
                val uniqueSports = main.mainMatches?.uniqueSports ?: emptyList()
                val sortedSports = sportsSorting.reorderMatches(uniqueSports, sports)
                selectSportContentMapper.mapSports(sortedSports, mainMatchesFilter)
            }
        }
    }.asLiveData(coroutineContext)

    fun selectSport(sport: Sport) {
        with(mainMatchesFilterRepository) {
            // Picking the sport that is already selected does nothing: no event is sent and the
            // dialog stays open.
            if (filter.sportId != sport.id) {
                setFilter(filter.copy(sportId = sport.id))

                appReport.onEvent(
                    SportSelectedEvent(
                        SportSelectedEvent.Source.BY_CLICK, Screen.MAIN, sport.id, sport.name
                    )
                )
                dismissDialog()
            }
        }
    }

    fun selectInitialSport() {
        with(mainMatchesFilterRepository) {
            // A null sport id clears the sport choice; unlike selectSport, this always dismisses
            // the dialog and reports no event.
            setFilter(filter.copy(sportId = null))
        }

        dismissDialog()
    }

    private fun dismissDialog() {
        navigate(DismissDialogNavCmd())
    }
}
