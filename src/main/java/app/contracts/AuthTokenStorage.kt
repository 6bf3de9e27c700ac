/*
 * Declares saving the token and refresh token, reading the token, and clearing it.
 */
package app.contracts

interface AuthTokenStorage {
    fun saveToken(token: String)

    fun saveRefreshToken(refreshToken: String)

    val token: String?

    fun clearToken()
}
