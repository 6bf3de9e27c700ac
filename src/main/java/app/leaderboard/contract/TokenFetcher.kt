/*
 * Declares a suspend lookup of a token string for a server URL.
 */
package app.leaderboard.contract

interface TokenFetcher {
    suspend fun fetchToken(serverUrl: String): String
}
