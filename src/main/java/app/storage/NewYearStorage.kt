/*
 * A persisted on/off switch. The flag is loaded once from preferences into a StateFlow, and
 * isEnabled reads it. setEnabled skips unchanged values, then updates the flow and afterwards the
 * stored value.
 */
package app.storage

import android.content.SharedPreferences
import app.common.util.putBooleanPref
import kotlinx.coroutines.flow.MutableStateFlow

class NewYearStorage(
    private val preferences: SharedPreferences
) : app.contracts.ToggleSetting {

    private val newYearState = MutableStateFlow(
        preferences.getBoolean(NEW_YEAR_KEY, false)
    )

    override val enabledFlow: MutableStateFlow<Boolean> = newYearState

    override fun isEnabled(): Boolean = newYearState.value

    override fun setEnabled(value: Boolean) {
        if (newYearState.value == value) return

        newYearState.value = value
        preferences.putBooleanPref(NEW_YEAR_KEY, value)
    }

    companion object {
        private const val NEW_YEAR_KEY = "is_new_year_2024_enabled"
    }
}
