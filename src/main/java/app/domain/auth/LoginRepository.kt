/*
 * Logs a user in by session id, by password with a credential, or by code, each returning a User.
 */
package app.domain.auth

import com.welteza.app.model.AuthCredential
import com.welteza.app.model.PostLoginParams
import com.welteza.app.model.User

interface LoginRepository {
    suspend fun loginBySession(sessionId: String, postLoginParams: PostLoginParams): User
    suspend fun loginByPassword(password: String, credential: AuthCredential, params: PostLoginParams): User
    suspend fun loginByCode(code: String, params: PostLoginParams): User

    /**
     * Chosen by its three arguments; forwards them to loginByPassword in the same order.
     */
    suspend fun login(password: String, authCredential: AuthCredential, postLoginParams: PostLoginParams): User =
        loginByPassword(password, authCredential, postLoginParams)

    /**
     * Forwards its first argument to loginByCode together with the params.
     */
    suspend fun login(sessionId: String, params: PostLoginParams): User = loginByCode(sessionId, params)
}
