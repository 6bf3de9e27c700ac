/*
 * Holds one proxy setting, an optional URL and an enabled flag, in a MutableStateFlow and mirrors
 * changes into SharedPreferences under four keys. The state is read from preferences once at
 * construction. After that, each method updates the flow first and then queues the preference
 * write with apply, so the flow is current before the disk write finishes.
 */
package app.storage

import android.content.SharedPreferences
import app.contracts.ProxySettings
import com.welteza.app.model.Proxy
import com.welteza.app.model.ProxyUrl
import kotlinx.coroutines.flow.MutableStateFlow

class ProxySettingsStorage(private val preferences: SharedPreferences) : ProxySettings {

    private val valueKey = "ProxySettings_value_key"
    private val uiValueKey = "ProxySettings_ui_value_key"
    private val isEnabledKey = "ProxySettings_is_enabled_key"
    private val isEncryptedKey = "ProxySettings_is_encrypted_key"

    private val proxyState = MutableStateFlow(preferences.getProxy())
    private val proxyFlow = proxyState

    override fun proxyUrlFlow(): MutableStateFlow<Proxy> = proxyFlow

    override fun getProxy(): Proxy = proxyState.value

    /**
     * Always enables the proxy; a call with the same URL while already enabled does nothing.
     */
    override fun addProxyUrl(value: ProxyUrl) {
        val newProxyState = Proxy(
            url = value,
            isEnabled = true
        )
        if (proxyState.value == newProxyState) return

        proxyState.value = newProxyState

        preferences.edit()
            .putString(valueKey, value.value)
            .putString(uiValueKey, value.uiValue)
            .putBoolean(isEnabledKey, true)
            .putBoolean(isEncryptedKey, value.isEncrypted)
            .apply()
    }

    /**
     * Without a URL the flag stays unchanged, so a proxy cannot be enabled before one is added.
     */
    override fun setEnabled(enabled: Boolean) {
        if (proxyState.value.isEnabled == enabled) return
        if (proxyState.value.url == null) return

        val newProxyState = proxyState.value.copy(isEnabled = enabled)
        proxyState.value = newProxyState

        preferences.edit()
            .putBoolean(isEnabledKey, enabled)
            .apply()
    }

    /**
     * Replaces the current URL with the given one and keeps the enabled flag. Nothing happens when
     * the URL already equals it.
     */
    override fun removeProxyUrl(value: ProxyUrl) {
        if (proxyState.value.url == value) return

        proxyState.value = proxyState.value.copy(url = value)

        preferences.edit()
            .putString(valueKey, value.value)
            .putString(uiValueKey, value.uiValue)
            .putBoolean(isEncryptedKey, value.isEncrypted)
            .apply()
    }

    private fun SharedPreferences.getProxy(): Proxy {
        val value = getString(valueKey, null)?.takeIf { it.isNotBlank() }
        val uiValue = getString(uiValueKey, null)?.takeIf { it.isNotBlank() }

        // A URL exists only when both strings are non-blank; otherwise the proxy is off regardless
        // of the stored flag.
        return if (value == null || uiValue == null) {
            Proxy(url = null, isEnabled = false)
        } else {
            Proxy(
                url = ProxyUrl(value, uiValue, getBoolean(isEncryptedKey, false)),
                isEnabled = getBoolean(isEnabledKey, false)
            )
        }
    }
}
