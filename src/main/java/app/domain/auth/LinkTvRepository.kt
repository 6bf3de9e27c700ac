/*
 * Suspends to attach a token given as a String.
 */
package app.domain.auth

interface LinkTvRepository {
    suspend fun attachToken(token: String)
}
