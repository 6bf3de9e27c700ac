/*
 * Sends email verification and email-change requests through the HTTP client loaded from the
 * service provider's cache store. Each method loads the API object fresh and makes one call,
 * placing its argument in a fixed parameter slot with null elsewhere. All methods except
 * sendCodeOnEmailForVerification then wait 500 ms and call fetchBalance on the user session.
 */
package app.repository.impl

import app.domain.auth.EmailSettingsRepository
import app.domain.auth.EmailVerificationRepository
import app.domain.auth.SessionCleaner
import app.domain.auth.UserSession
import app.leaderboard.contract.ServiceProvider
import kotlinx.coroutines.delay

class EmailRepository(
    private val apiScope: ServiceProvider,
    private val userRepository: UserSession,
) : SessionCleaner, EmailSettingsRepository, EmailVerificationRepository {

    override suspend fun approveVerificationCodeForEmail(email: String) {
        val api = apiScope.getCacheStore().load()
        api.httpClient.resendEmail(email)
        // The refresh runs only after the request has returned and this pause has passed.
        delay(500L)
        userRepository.fetchBalance()
    }

    override suspend fun sendCodeOnEmail(email: String) {
        val api = apiScope.getCacheStore().load()
        api.httpClient.verifyEmail(email, null)
        delay(500L)
        userRepository.fetchBalance()
    }

    override suspend fun sendCodeOnEmailForVerification() {
        val api = apiScope.getCacheStore().load()
        // This is the only method with no pause and no session refresh.
        api.httpClient.resendEmail(null)
    }

    override suspend fun changeEmailOnNewEmail(email: String) {
        val api = apiScope.getCacheStore().load()
        // Only the third slot of changeEmail is filled here; approveChangingEmail fills the first
        // two.
        api.httpClient.changeEmail(null, null, email)
        delay(500L)
        userRepository.fetchBalance()
    }

    override suspend fun approveChangingEmail(newEmail: String, oldEmail: String) {
        val api = apiScope.getCacheStore().load()
        api.httpClient.changeEmail(newEmail, oldEmail, null)
        delay(500L)
        userRepository.fetchBalance()
    }

    override suspend fun setNewEmail(email: String) {
        val api = apiScope.getCacheStore().load()
        api.httpClient.verifyEmail(null, email)
        delay(500L)
        userRepository.fetchBalance()
    }
}
