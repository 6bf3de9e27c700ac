package app.domain.auth

import kotlinx.coroutines.flow.Flow

/**
 * The results screen's filter: the search text and the chosen day.
 */
interface SportResultsFilterRepository {
    fun searchQueryFlow(): Flow<String>

    /**
     * The chosen day as a timestamp in milliseconds.
     */
    fun selectedDateFlow(): Flow<Long>
}
