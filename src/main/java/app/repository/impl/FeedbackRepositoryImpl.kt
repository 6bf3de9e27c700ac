/*
 * Sends a user review to the network client's cache. It first requires a signed-in user, whose
 * name is sent as is, and then, when an admin RSA key is configured, encrypts the phone and email
 * before sending.
 */
package app.repository.impl

import app.config.AppSettings
import app.contracts.FeedbackSentStorage
import app.crypto.RsaCipher
import app.domain.auth.getUser
import app.domain.auth.UserSession
import app.domain.auth.ValueSaver
import app.leaderboard.contract.ServiceProvider
import com.work.networkext.exceptions.NotAuthException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

class FeedbackRepositoryImpl(
    private val apiScope: ServiceProvider,
    private val userRepository: UserSession,
    private val feedbackStorage: FeedbackSentStorage,
    private val remoteSettingsGetter: AppSettings
) : ValueSaver, CoroutineScope {

    /**
     * SupervisorJob means a failing child coroutine launched in this scope does not cancel its
     * siblings or the scope itself.
     */
    override val coroutineContext: CoroutineContext =
        Dispatchers.IO + SupervisorJob()


    override suspend fun sendReview(dataCollected: String, description: String?) {
        // A missing user or missing user info fails the call with NotAuthException before anything
        // is encrypted or sent.
        val user = userRepository.getUser()?.info ?: throw NotAuthException()
        // Contact details are only sent encrypted, and only when an admin RSA key is configured
        val key = remoteSettingsGetter.securitySettings.adminRSAKey
        val userPhone = key?.let { RsaCipher.encrypt(user.phone, it) }
        val userEmail = key?.let { RsaCipher.encrypt(user.email, it) }
        // Email comes before phone in this argument list, and both are null when no key is set.
        apiScope.getNetworkClient().load().cache.sendReview(description, user.name, dataCollected, userEmail, userPhone)
    }

}
