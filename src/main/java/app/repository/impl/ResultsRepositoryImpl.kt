/*
 * Loads the matches for one sport on one day. It formats the timestamp as a date string before the
 * request and turns some network errors into an empty result.
 */
package app.repository.impl

import app.common.util.createLocalDateFormat
import app.common.util.formatTimestamp
import app.domain.auth.ResultsRepository
import app.drive.Match
import app.drive.Sport
import app.leaderboard.contract.ServiceProvider
import com.work.networkext.exceptions.BaseNetworkException
import java.text.SimpleDateFormat

class ResultsRepositoryImpl(private val apiScope: ServiceProvider) : ResultsRepository {

    /**
     * Only the day is kept, so timestamps from the same calendar date produce the same request.
     */
    private val dateFormat: SimpleDateFormat = createLocalDateFormat("yyyy-MM-dd")

    override suspend fun getResults(timestamp: Long, sport: Sport): List<Match> {
        return try {
            apiScope.getCacheStore().load()
                    .preferences
                    .getMatchesForCategory(timestamp.formatTimestamp(dateFormat), sport)
        } catch (t: BaseNetworkException) {
            // A 400 or 404 reply yields an empty list. Any other network status, and any other
            // exception, reaches the caller.
            if (t.code == 400 || t.code == 404) {
                emptyList()
            } else throw t
        }
    }

}
