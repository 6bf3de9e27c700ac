/*
 * Tracks whether the favourites guide was shown, loading the flag once from preferences.
 * clearPending() sets it true in both places, and nothing here sets it back to false.
 */
package app.storage

import android.content.SharedPreferences
import app.common.util.putBooleanPref
import kotlinx.coroutines.flow.MutableStateFlow

class FavouriteGuideStorage(
    private val preferences: SharedPreferences
) : app.contracts.PendingFlowHolder {

    companion object {
        private const val MMSI_FAVOURITE_GUIDE_WAS_SHOWN_PREF_KEY = "mmsi_favourite_guide_was_shown"
    }

    private val guideWasShown = MutableStateFlow(
        preferences.getBoolean(MMSI_FAVOURITE_GUIDE_WAS_SHOWN_PREF_KEY, false)
    )

    override val pendingFlow: MutableStateFlow<Boolean> = guideWasShown

    override fun clearPending() {
        // A true value is already stored, so the write is not repeated.
        if (guideWasShown.value) return

        preferences.putBooleanPref(MMSI_FAVOURITE_GUIDE_WAS_SHOWN_PREF_KEY, true)
        guideWasShown.value = true
    }
}
