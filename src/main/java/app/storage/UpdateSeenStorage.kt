/*
 * Keeps a one-way "update seen" flag, loaded from preferences into a StateFlow. markUpdateSeen
 * sets it true after writing the preference.
 */
package app.storage

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow

class UpdateSeenStorage(
    private val preferences: SharedPreferences
) {

    private val updateSeenKey = "version_storage_is_update_seen_769"

    private val updateSeenState = MutableStateFlow(
        preferences.getBoolean(updateSeenKey, false)
    )

    val isUpdateSeen: MutableStateFlow<Boolean> = updateSeenState

    /**
     * There is no early return, so the preference is written even when the flag is already true.
     */
    fun markUpdateSeen() {
        preferences.edit()
            .putBoolean(updateSeenKey, true)
            .apply()
        updateSeenState.value = true
    }
}
