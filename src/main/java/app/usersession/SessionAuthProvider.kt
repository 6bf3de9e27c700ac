/*
 * Supplies session data to the network auth layer from the current UserSession user, so
 * userRepository must be assigned before any call. Label, platform and count return the session,
 * the device token and the server language id. An auth error replaces the stored session, start
 * turns on remember-me, and failure-state changes go to the shared error report.
 */
package app.usersession

import android.util.Base64
import app.api2.Labeled
import app.api2.StringTransformer
import app.domain.auth.getUser
import app.domain.auth.UserSession
import com.welteza.app.model.KoinHelper
import network.auth.AuthErrorHandler
import request.error.RequestFailure

class SessionAuthProvider(
    private val languageIdProvider: LanguageIdProvider
) : AuthErrorHandler.AuthListener, AuthErrorHandler.ClientInfo, StringTransformer, Labeled {

    lateinit var userRepository: UserSession

    override fun getLabel(): String? = userRepository.getUser()?.info?.session

    override fun getPlatform(): String? = userRepository.getUser()?.deviceToken

    override fun getCount(): Int = languageIdProvider.getLanguageServerId()

    override fun onError(newSession: String) {
        val user = userRepository.getUser() ?: return

        // Writes only when the session actually changed, and in that case also drops the admin
        // user.
        if (newSession != user.info.session) {
            userRepository.setUser(user.copy(info = user.info.copy(session = newSession), adminUser = null))
        }
    }

    /**
     * Base64-encodes the UTF-8 bytes and strips the line breaks that DEFAULT inserts every 76
     * characters.
     */
    override fun transform(value: String): String {
        return Base64.encodeToString(value.toByteArray(), Base64.DEFAULT).replace("\n", "")
    }

    override fun onStart() {
        userRepository.setRememberMe(true)
    }

    override fun onStateChanged(received: RequestFailure, triggeredBy: RequestFailure) {
        KoinHelper.errorReport.onChanged(received, triggeredBy)
    }
}
