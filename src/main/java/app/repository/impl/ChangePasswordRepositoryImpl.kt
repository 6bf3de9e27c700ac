/*
 * Forwards password changes to the auth client taken from the cache store. The code-confirmed path
 * passes the phone number from the original send-code request and that response's message id along
 * with both passwords.
 */
package app.repository.impl

import app.domain.auth.ChangePasswordInteractor
import app.leaderboard.contract.ServiceProvider
import com.welteza.app.model.SendCodeResponse

class ChangePasswordRepositoryImpl(
    private val apiScope: ServiceProvider
) : ChangePasswordInteractor {
    override suspend fun changePasswordViaCode(
        newPassword: String,
        oldPassword: String,
        sendCodeResponse: SendCodeResponse
    ) {
        // Arguments go in the order new password, phone, message id, old password.
        apiScope.getCacheStore().load().authClient.sendReply(newPassword, sendCodeResponse.request.phone, sendCodeResponse.messageId, oldPassword)
    }

    override suspend fun changePassword(
        newPassword: String,
        oldPassword: String
    ) {
        apiScope.getCacheStore().load().authClient.renameSession(newPassword, oldPassword)
    }
}
