/*
 * Declares saving update settings and loading them, where loading may return null.
 */
package app.contracts

import com.welteza.app.remote.model.UpdateSettings

interface UpdateSettingsStorage {
    fun saveUpdateSettings(updateSettings: UpdateSettings)
    fun loadUpdateSettings(): UpdateSettings?
}
