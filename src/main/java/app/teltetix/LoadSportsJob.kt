/*
 * Loads the sports for a time filter into sportsState, going from loading to success or error. On
 * success it reopens the preselected sport's championships without an analytics event.
 */
package app.teltetix

import com.welteza.app.model.Resource
import com.welteza.app.model.TimeFilter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

internal suspend fun LineViewModel.loadSports(timeFilter: TimeFilter) {
    runCatching {
        sportsState.value = Resource.loading()
        delay(300)
        lineSportsRepository.getSportsByTime(timeFilter)
    }.onSuccess { sports ->
        sportsState.value = Resource.success(sports)
        sports.firstOrNull { it.id == selectedSportId }?.also {
            toggleChampionships(it.id, it.name, timeFilter, false)
        }
    }.onFailure { e ->
        val error = if (e is CancellationException) e.cause ?: return@onFailure else e
        sportsState.value = Resource.error(error)
    }
}
