/*
 * Fetches one sport's championships for a time filter. It first appends a loading entry to
 * championshipsState, then replaces it with the result, or on failure drops it and posts a mapped
 * error message.
 */
package app.teltetix

import com.welteza.app.model.LineChampionships
import com.welteza.app.model.TimeFilter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

internal suspend fun LineViewModel.toggleChampionshipsJob(sportId: Int, timeFilter: TimeFilter) {
    runCatching {
        championshipsState.value = championshipsState.value + LineChampionships.loading(sportId)
        delay(300)
        championshipsRepository.fetchByTimeFilter(sportId, timeFilter)
    }.onSuccess { championships ->
        championshipsState.value = championshipsState.value.toMutableList().also { mutableList ->
            mutableList.firstOrNull { it.sportId == sportId }?.let { mutableList.remove(it) }
            mutableList.add(LineChampionships.success(sportId, championships))
        }
    }.onFailure { e ->
        val error = if (e is CancellationException) e.cause ?: return else e
        championshipsState.value = championshipsState.value.toMutableList().also { mutableList ->
            mutableList.firstOrNull { it.sportId == sportId }?.let { mutableList.remove(it) }
        }
        postError(errorMessageHandler.map(error))
    }
}
