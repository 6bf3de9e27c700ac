/*
 * Keeps the live-chat bearer token in memory and mirrors it to SharedPreferences. The field is
 * read from preferences once, when the object is constructed. After that, saves and clears update
 * the field and write asynchronously with apply, and reads use only the field. The label is the
 * live-chat organization id taken from the current remote settings.
 */
package app.usersession

import android.content.SharedPreferences
import app.actions.Logger
import app.config.AppSettings
import app.config3.LiveChatCustomerApi.Labeled
import app.contracts.AuthTokenStorage
import com.welteza.app.model.KoinHelper

private const val BEARER = "Bearer "

class LiveChatTokenStorage(
    private val preferences: SharedPreferences,
    private val remoteSettingsGetter: AppSettings
) : AuthTokenStorage, Labeled {


    private val logger: Logger by lazy { KoinHelper.logger }


    override fun getLabel(): String {
        return remoteSettingsGetter.infoFlow.value.livechatSettings.organizationId
    }

    /**
     * Loaded once at construction; afterwards this field is what getKey and token return.
     */
    private var bearerToken: String? =
        preferences.getString("live_chat_bearer_token", null)

    override fun saveToken(token: String) {
        // Adds "Bearer " only when it is missing, so "abc" becomes "Bearer abc" while "Bearer abc"
        // is kept unchanged.
        val tokenWithBearer = if (token.startsWith(BEARER)) token else "$BEARER$token"


        this.bearerToken = tokenWithBearer
        preferences.edit()
            .putString("live_chat_bearer_token", tokenWithBearer)
            .apply()
    }

    override fun getKey(): String? {
        return bearerToken
    }

    override fun clearToken() {
        logger.logWithTag("clearToken = $this", "LIVE_CHAT_DEBUG_TAG")
        bearerToken = null
        preferences.edit()
            .remove("live_chat_bearer_token")
            .apply()
    }

    /**
     * Sets the in-memory value with the same prefixing but removes the stored preference instead
     * of writing it, so a new instance starts with no token.
     */
    override fun saveRefreshToken(token: String) {
        this.bearerToken = if (token.startsWith(BEARER)) token else "$BEARER$token"
        preferences.edit()
            .remove("live_chat_bearer_token")
            .apply()
    }


    override val token: String?
        get() = bearerToken.also {
            // the token value itself is masked so it never reaches the log
            logger.logWithTag("get token = ${if (it == null) "null" else "***"}", "LIVE_CHAT_DEBUG_TAG")
        }
}
