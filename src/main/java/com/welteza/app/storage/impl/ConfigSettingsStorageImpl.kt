/*
 * Resolves the config URL and timeout from stored preferences, falling back field by field to
 * settings passed from an intent, and caches the result in memory. The first non-null result
 * sticks for this instance's lifetime. setConfigSettings replaces that cache and writes
 * preferences.
 */
package com.welteza.app.storage.impl

import android.content.Context
import android.content.SharedPreferences

import com.welteza.app.model.ConfigSettings
import com.welteza.app.storage.ConfigSettingsStorage

class ConfigSettingsStorageImpl(context: Context) : ConfigSettingsStorage {

    private val preferences: SharedPreferences = context.getSharedPreferences(
        PREFERENCE_NAME,
        Context.MODE_PRIVATE
    )

    /**
     * In-memory cache: once non-null, getConfigSettings returns it and ignores both preferences
     * and its argument.
     */
    private var _configSettings: ConfigSettings? = null

    override fun getConfigSettings(intentConfigSettings: ConfigSettings?): ConfigSettings? {
        val configUrl = if (preferences.contains(KEY_CONFIG_URL)) {
            preferences.getString(KEY_CONFIG_URL, intentConfigSettings?.url)
        } else {
            intentConfigSettings?.url
        }

        val configTimeout = if (preferences.contains(KEY_CONFIG_TIMEOUT)) {
            preferences.getLong(KEY_CONFIG_TIMEOUT, 3)
        } else {
            intentConfigSettings?.timeout
        }

        // Settings form only when both fields resolve. For example, a stored URL with no stored
        // timeout and a null intent yields null.
        val newValue = if (configUrl != null && configTimeout != null) {
            ConfigSettings(configUrl, configTimeout)
        } else {
            null
        }

        val returnValue = _configSettings ?: newValue
        _configSettings = returnValue

        return returnValue
    }

    override fun setConfigSettings(configSettings: ConfigSettings) {
        // The write happens only when the value differs from the cache by equals, so repeating the
        // same settings skips the disk write.
        if (_configSettings != configSettings) {
            preferences.edit()
                .putString(KEY_CONFIG_URL, configSettings.url)
                .putLong(KEY_CONFIG_TIMEOUT, configSettings.timeout)
                .apply()
        }

        _configSettings = configSettings
    }

    companion object {
        private const val PREFERENCE_NAME = "config_settings"

        private const val KEY_CONFIG_URL = "config_settings_url"
        private const val KEY_CONFIG_TIMEOUT = "config_settings_timeout"
    }
}
