/*
 * Suspends to get a nullable URL for an optional game id.
 */
package app.domain.auth

interface SportGamesTvRepository {
    suspend fun getUrl(gameId: String?): String?
}
