/*
 * After a ten-second pause, pushes a token through the repository's token sender, preferring the
 * stored user over the constructor token.
 */
package app.repository.impl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayedTokenHandler(
    private val repository: UserRepositoryImpl,
    private val token: String?
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            delay(10_000L)
        } catch (e: Throwable) {
            return
        }
        try {
            val savedUser = repository.user

            val tokenSender = repository.tokenSender
            // A stored user wins; with neither a user nor a token, nothing is sent.
            when {
                savedUser != null -> tokenSender.sendTokenForUser(savedUser)
                token != null -> tokenSender.sendToken(token)
            }
        } catch (e: Throwable) {
            // failures are ignored
        }
    }
}
