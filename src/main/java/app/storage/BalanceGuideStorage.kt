/*
 * Keeps a one-way "balance visibility guide was shown" flag. The StateFlow starts from the stored
 * boolean, and reset() turns it true once, both in memory and in preferences.
 */
package app.storage

import android.content.SharedPreferences
import app.common.util.putBooleanPref
import kotlinx.coroutines.flow.MutableStateFlow

class BalanceGuideStorage(
    private val preferences: SharedPreferences
) : app.contracts.ResettableFlowStore {

    companion object {
        private const val BSI_BALANCE_VISIBILITY_GUIDE_WAS_SHOWN_PREF_KEY =
            "bsi_balance_visibility_guide_was_shown"
    }

    override val stateFlow = MutableStateFlow(
        preferences.getBoolean(BSI_BALANCE_VISIBILITY_GUIDE_WAS_SHOWN_PREF_KEY, false)
    )

    override fun reset() {
        // Nothing here sets the flag back to false, so repeated calls write nothing.
        if (stateFlow.value) return

        stateFlow.value = true
        preferences.putBooleanPref(BSI_BALANCE_VISIBILITY_GUIDE_WAS_SHOWN_PREF_KEY, true)
    }
}
