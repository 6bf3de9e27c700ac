/*
 * Suspends to load the matches for a sport at a given timestamp.
 */
package app.domain.auth

import app.drive.Match
import app.drive.Sport

interface ResultsRepository {
    suspend fun getResults(timestamp: Long, sport: Sport): List<Match>
}
