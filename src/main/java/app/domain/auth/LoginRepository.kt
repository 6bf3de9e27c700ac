package app.domain.auth

import com.welteza.app.model.AuthCredential
import com.welteza.app.model.PostLoginParams
import com.welteza.app.model.User

interface LoginRepository {
    suspend fun loginBySession(sessionId: String, postLoginParams: PostLoginParams): User
    suspend fun loginByPassword(login: String, credential: AuthCredential, postLoginParams: PostLoginParams): User
    suspend fun loginByCode(code: String, postLoginParams: PostLoginParams): User

    suspend fun login(login: String, credential: AuthCredential, params: PostLoginParams): User =
        loginByPassword(login, credential, params)

    suspend fun login(sessionId: String, params: PostLoginParams): User = loginBySession(sessionId, params)
}
