package app.velritix

import androidx.lifecycle.asLiveData
import app.domain.auth.SportsIdsSortingType
import app.domain.auth.SettingsSource
import app.ui.base3.BaseViewModel
import sportslist.EventListProvider
import app.drive.Sport
import com.welteza.app.model.Status
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

class ConfigureSportsViewModel(
        val allSportsRepository: SettingsSource,
        val configureSportsRepository: SportsIdsSortingType,
        val configureSportsContentMapper: EventListProvider,
): BaseViewModel() {

    val searchQuery = MutableStateFlow("")

    /**
     * A timeout of 0 stops collecting as soon as no observer is active.
     */
    val sportsItems = searchQuery.asLiveData(coroutineContext, 0L)

    /**
     * Recomputed whenever the query, the sports resource or the configured sports change; the
     * error and loading states ignore the query, and only a successful load is filtered by it.
     */
    val viewItems = combine(
        searchQuery,
        allSportsRepository.observeSports(),
        configureSportsRepository.observeConfiguredSports()
    ) { query, sportItemsResource, sportsList ->
        when (sportItemsResource.status) {
            Status.ERROR -> configureSportsContentMapper.getErrorItems(sportItemsResource.error)
            Status.LOADING -> configureSportsContentMapper.getDefaultItems()
            Status.SUCCESS -> configureSportsContentMapper.getFilteredItems(
                query,
                // The list builder takes the line's sport type: id, name and match count.
                sportItemsResource.requireData().map { Sport(it.id, it.name, it.matchCount) },
                sportsList
            )
        }
    }.asLiveData(coroutineContext, 0L)
}
