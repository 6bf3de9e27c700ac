/*
 * Contract for reading config settings, given an intent fallback, and saving them.
 */
package com.welteza.app.storage

import com.welteza.app.model.ConfigSettings

interface ConfigSettingsStorage {

    fun getConfigSettings(intentConfigSettings: ConfigSettings?): ConfigSettings?
    fun setConfigSettings(configSettings: ConfigSettings)

}
