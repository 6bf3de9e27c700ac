/*
 * Keeps recent search queries in a MutableStateFlow list with add, remove and clear, and searches
 * matches with stakes.
 */
package app.domain.auth

import app.drive.MatchWithStakes
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface SearchMatchesRepository {
    fun getRecentQueries(): MutableStateFlow<List<String>>
    fun addQuery(query: String)
    fun removeQuery(searchQuery: String)
    suspend fun searchNotDisabled(query: String): List<MatchWithStakes>
    fun clear()

    fun observeSearchHistory(): StateFlow<List<String>> = getRecentQueries()
    /**
     * Forwards to searchNotDisabled, so any filtering done there applies here too.
     */
    suspend fun search(query: String): List<MatchWithStakes> = searchNotDisabled(query)
}
