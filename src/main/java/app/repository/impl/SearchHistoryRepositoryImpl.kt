/*
 * Keeps a capped, case-insensitively deduplicated list of recent search queries, oldest first,
 * mirrored in a state flow and saved to a query store on every change, and searches cached matches
 * while hiding those whose sport is disabled in remote settings.
 */
package app.repository.impl

import app.config.AppSettings
import app.contracts.RecentQueryStore
import app.domain.auth.SearchMatchesRepository
import app.drive.MatchWithStakes
import app.leaderboard.contract.ServiceProvider
import kotlinx.coroutines.flow.MutableStateFlow

internal class SearchHistoryRepositoryImpl(
    private val apiScope: ServiceProvider,
    private val searchQueriesStorage: RecentQueryStore,
    private val remoteSettingsGetter: AppSettings
) : SearchMatchesRepository {

    /**
     * Seeded once from storage at construction.
     */
    private val recentQueries = MutableStateFlow<List<String>>(
        value = searchQueriesStorage.getRecentQueries()
    )

    private val maxSize = 15

    override fun getRecentQueries(): MutableStateFlow<List<String>> {
        return recentQueries
    }

    override fun addQuery(query: String) {
        // Queries shorter than three characters are not recorded.
        if (query.length < 3) return

        val mutableQueries = recentQueries.value.toMutableList()

        // A case-only variant is replaced, so re-adding "Goal" after "goal" moves it to the end
        // with the new casing.
        val prevQueryWithSameReceivedStringInLowercase = mutableQueries.find {
            it.equals(query, ignoreCase = true)
        }
        if (prevQueryWithSameReceivedStringInLowercase != null) {
            mutableQueries.remove(prevQueryWithSameReceivedStringInLowercase)
        }

        mutableQueries.add(query)

        // With 16 entries, takeLast drops the oldest, keeping the 15 most recent.
        val result = if (mutableQueries.size > maxSize) {
            mutableQueries.takeLast(maxSize)
        } else {
            mutableQueries
        }

        searchQueriesStorage.saveRecentQueries(result)
        recentQueries.value = result
    }

    override fun removeQuery(searchQuery: String) {
        val mutableQueries = recentQueries.value.toMutableList()

        // Removal is case-sensitive; storage and flow change only when an entry matched.
        val result = mutableQueries.remove(searchQuery)

        if (result) {
            searchQueriesStorage.saveRecentQueries(mutableQueries)
            recentQueries.value = mutableQueries
        }
    }

    override suspend fun searchNotDisabled(query: String): List<MatchWithStakes> {
        val contexts = apiScope.getCacheStore().load()
        val matches = contexts.preferences.getMatchesByQuery(query)
        // Uses the settings value current at call time.
        val disabledSportIds = remoteSettingsGetter.infoFlow.value.disabledSportIds
        return matches.filterNot {
            disabledSportIds.contains(it.match.sport.id)
        }
    }

    override fun clear() {
        recentQueries.value = emptyList()
        searchQueriesStorage.delete()
    }
}
