package adminapi.mapper

import adminapi.model.AdminUser
import app.api.AuthResponse
import app.util2.requireField
import com.work.networkext.exceptions.NoResponseDataException

/**
 * Turns the admin sign-in reply into the admin user; a reply without data or tokens fails the
 * sign-in.
 */
object AuthMapper {

    fun map(response: AuthResponse, login: String): AdminUser {
        val data = response.data ?: throw NoResponseDataException()
        val authToken = data.authToken
        val sessionHash = data.sessionHash
        authToken.requireField("auth_token")
        sessionHash.requireField("session_hash")
        return AdminUser(login, authToken!!, sessionHash!!)
    }
}
