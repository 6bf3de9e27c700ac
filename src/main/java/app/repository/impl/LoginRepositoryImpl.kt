/*
 * Implements LoginRepository's three login paths, each pairing a login type with the result of a
 * CredentialStore call and passing both, plus the caller's PostLoginParams, to
 * PostLoginUpdater.updateUser, whose result it returns. Session and code logins reuse the type
 * saved in LoginStorage, while password login always passes WITH_PASSWORD.
 */
package app.repository.impl

import app.actions.PostLoginUpdater
import app.contracts.LoginStorage
import app.domain.auth.LoginRepository
import app.leaderboard.contract.CredentialStore
import com.welteza.app.model.AuthCredential
import com.welteza.app.model.LastLogin
import com.welteza.app.model.PostLoginParams
import com.welteza.app.model.defaultAuthParams

class LoginRepositoryImpl(
    private val loginStorage: LoginStorage,
    private val loginApiWrapper: CredentialStore,
    private val postLoginHandler: PostLoginUpdater
) : LoginRepository {

    override suspend fun loginBySession(
        sessionId: String,
        postLoginParams: PostLoginParams
    ) = postLoginHandler.updateUser(
        loginStorage.getLastLoginType(),
        loginApiWrapper.removeCredential(sessionId),
        postLoginParams
    )

    /**
     * Arguments are evaluated in order, so saveCredential runs before updateUser, and an exception
     * from it skips the user update entirely.
     */
    override suspend fun loginByPassword(
        login: String,
        credential: AuthCredential,
        postLoginParams: PostLoginParams
    ) = postLoginHandler.updateUser(
        LastLogin.Type.WITH_PASSWORD,
        run {
            defaultAuthParams
            loginApiWrapper.saveCredential(login, credential)
        },
        postLoginParams
    )

    override suspend fun loginByCode(code: String, postLoginParams: PostLoginParams) = postLoginHandler.updateUser(
        loginStorage.getLastLoginType(),
        loginApiWrapper.loadCredential(code),
        postLoginParams
    )
}
