/*
 * Stores two per-user values in preferences: an offline-mode flag and the last BetaTestStatus.
 * Their keys are built by withUserSuffix from a base key with GetKeyStrategy.ONLY_LOGIN. When that
 * gives no key, reads return false or null and writes are silently dropped.
 */
package app.storage

import adminapi.model.BetaTestStatus
import android.content.SharedPreferences
import com.welteza.app.model.GetKeyStrategy

internal class BetaTestStorage(
    private val preferences: SharedPreferences
) : app.contracts.PrefKeyBuilder(), app.contracts.OfflineModeStore {

    companion object {
        private const val OFFLINE_MODE_KEY = "beta_test_success_seen"
        private const val SESSION_INFO_KEY = "beta_test_last_status"
    }

    override fun isOfflineMode(): Boolean {
        // A null key means there is nowhere to read this user's value, so offline mode reads as
        // false.
        val key = withUserSuffix(OFFLINE_MODE_KEY, GetKeyStrategy.ONLY_LOGIN) ?: return false
        val res = preferences.getBoolean(key, false)
        return res
    }

    override fun setOfflineMode(isOfflineMode: Boolean) {
        val key = withUserSuffix(OFFLINE_MODE_KEY, GetKeyStrategy.ONLY_LOGIN) ?: return
        preferences.edit().putBoolean(key, isOfflineMode).apply()
    }

    override fun getSessionInfo(): BetaTestStatus? {
        val key = withUserSuffix(SESSION_INFO_KEY, GetKeyStrategy.ONLY_LOGIN) ?: return null
        val rawValue = preferences.getString(key, null)
            ?.takeIf { it.isNotBlank() }
            ?: return null
        // Names are matched ignoring case. A stored string that matches no enum constant yields
        // null instead of throwing.
        return BetaTestStatus.values().firstOrNull { it.name.equals(rawValue, ignoreCase = true) }
    }

    override fun setSessionInfo(status: BetaTestStatus) {
        val key = withUserSuffix(SESSION_INFO_KEY, GetKeyStrategy.ONLY_LOGIN) ?: return
        preferences.edit().putString(key, status.name).apply()
    }
}
