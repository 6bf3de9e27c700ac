/*
 * Stores the proxy visibility, enabled flag and URL in SharedPreferences and combines them into a
 * ProxySettingsModel. Visibility decides first: when it is false the model is Invisible whatever
 * the other two hold. Otherwise a missing or invalid URL gives VisibleNotSettled with the enabled
 * flag, and a valid one gives Visible. Both flags default to false, so an untouched install
 * reports Invisible.
 */
package com.welteza.app.storage.impl

import android.content.SharedPreferences
import com.welteza.app.model.ProxySettingsModel
import com.welteza.app.storage.ProxySettings
import com.welteza.app.util.getUrl

class ProxySettingsImpl(private val preferences: SharedPreferences) : ProxySettings {

    override fun getModel(): ProxySettingsModel {
        val visible = getVisible()
        if (!visible) return ProxySettingsModel.Invisible

        val url = getUrl()
        val enabled = getEnabled()

        if (url == null) return ProxySettingsModel.VisibleNotSettled(enabled)
        return ProxySettingsModel.Visible(
            enabled,
            url
        )
    }

    override fun setVisible(value: Boolean) {
        preferences.edit().putBoolean(VISIBLE_KEY, value).apply()
    }

    override fun setEnabled(value: Boolean) {
        preferences.edit().putBoolean(ENABLED_KEY, value).apply()
    }

    override fun setUrl(value: String) {
        val trimValue = value.trim()
            .let {
                if (!it.startsWith("http://") && !it.startsWith("https://")) {
                    "https://${it}"
                } else it
            }
            .trim()
            .getUrl()
        if (trimValue != null) {
            preferences.edit().putString(URL_KEY, trimValue).apply()
        }
    }


    override fun getVisible(): Boolean {
        return preferences.getBoolean(VISIBLE_KEY, false)
    }

    override fun getEnabled(): Boolean {
        return preferences.getBoolean(ENABLED_KEY, false)
    }

    /**
     * The stored value is checked again on every read; one that getUrl rejects is deleted, so
     * getModel then reports VisibleNotSettled.
     */
    override fun getUrl(): String? {
        val string = preferences.getString(URL_KEY, null) ?: return null
        val url = string.getUrl()
        if (url == null) preferences.edit().remove(URL_KEY).apply()
        return url
    }

    companion object {

        private const val VISIBLE_KEY = "ProxySettings_visible_key"
        private const val ENABLED_KEY = "ProxySettings_enabled_key"
        private const val URL_KEY = "ProxySettings_url_key"
    }
}
