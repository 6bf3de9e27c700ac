/*
 * Creates and updates the stored quick-login record for the signed-in user. Both public methods
 * first make sure the user has a device token, creating and registering one if it is missing. They
 * then read or write the single record in the quick-login store.
 */
package app.repository.impl

import com.welteza.app.model.QuickLogin
import com.welteza.app.model.User
import com.welteza.app.model.exception.QuickLoginNotConfiguredException
import com.work.networkext.exceptions.NotAuthException
import app.contracts.QuickLoginStore
import app.leaderboard.contract.ServiceProvider
import app.domain.auth.QuickLoginRepository
import app.domain.auth.getUser
import app.domain.auth.UserSession
import app.common.util.StringUtils

class QuickLoginRepositoryImpl(
    private val apiScope: ServiceProvider,
    private val userRepository: UserSession,
    private val quickLoginStorage: QuickLoginStore,
) : QuickLoginRepository {

    override suspend fun createQuickLogin(login: String): QuickLogin {
        val user = ensureDeviceToken()

        // Keeps the biometric flag of any stored record, or false when there is none, so creating
        // the login again does not reset it.
        val quickLogin = QuickLogin.ViaPassword(
            login,
            quickLoginStorage.getQuickLogin()?.isBiometricEnabled ?: false,
            user.info.login,
            user.password,
        )

        quickLoginStorage.setQuickLogin(quickLogin)

        return quickLogin
    }

    override suspend fun updateBiometricEnabled(isEnabled: Boolean): QuickLogin {
        val user = ensureDeviceToken()

        val quickLogin = quickLoginStorage.getQuickLogin() ?: throw QuickLoginNotConfiguredException()

        // A record saved for another account is treated as not configured.
        if (quickLogin.login != user.info.login) {
            throw QuickLoginNotConfiguredException()
        }

        val newQuickLogin = quickLogin.newBiometricEnabled(isEnabled)

        quickLoginStorage.setQuickLogin(newQuickLogin)

        return newQuickLogin
    }

    private suspend fun ensureDeviceToken(): User {
        // With no user, NotAuthException is thrown before anything is sent or saved.
        val user = userRepository.getUser() ?: throw NotAuthException()

        if (user.deviceToken != null) return user

        val deviceTokenLength = 32

        val token = StringUtils.randomAlphanumeric(deviceTokenLength)

        // The token is sent before it is saved, so if sending throws, nothing is stored and the
        // next call makes a new token.
        apiScope
            .getCacheStore()
            .load()
            .authClient
            .sendMessage(text = user.info.session, sessionId = token)

        val newUser = user.copy(deviceToken = token)

        userRepository.setUser(newUser)

        return user
    }
}
