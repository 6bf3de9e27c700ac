/*
 * Keeps a channel string in a StateFlow backed by SharedPreferences, behind the access-token
 * contract: getToken and tokenFlow return the channel, and setToken stores it.
 */
package app.storage

import android.app.Application
import android.content.SharedPreferences
import app.common.util.getStringOrEmpty
import app.common.util.putStringPref
import app.contracts.AccessTokenStore
import com.welteza.app.kz.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ChannelStorage(
    application: Application,
    private val preferences: SharedPreferences,
) : AccessTokenStore {

    /**
     * Falls back to "unknown" when the resource string is blank.
     */
    private val defaultChannel = application.getStringOrEmpty(R.string.appsflyer_channel).ifBlank { "unknown" }

    private val channelKey = "custom_channel_key"
    private val channelState = MutableStateFlow(
        preferences.getString(channelKey, null)?.takeIf { it.isNotBlank() } ?: defaultChannel
    )
    private val channelFlow: StateFlow<String> = channelState.asStateFlow()

    override fun tokenFlow(): StateFlow<String> = channelFlow

    override fun setToken(value: String) {
        if (value == channelState.value) return

        // A blank value deletes the stored key, so the next construction also starts from the
        // default.
        if (value.isBlank()) {
            preferences.edit().remove(channelKey).apply()
            channelState.value = defaultChannel
        } else {
            preferences.putStringPref(channelKey, value)
            channelState.value = value
        }
    }

    override fun getToken(): String = channelState.value

}
