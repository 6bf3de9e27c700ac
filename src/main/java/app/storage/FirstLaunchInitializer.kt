/*
 * Marks the first launch as seen: the boolean reads as true until the constructor first runs,
 * which stores false, and it stays false afterwards.
 */
package app.storage

import android.content.SharedPreferences
import app.common.util.putBooleanPref

internal class FirstLaunchInitializer(
    preferences: SharedPreferences,
) {
    private companion object {
        private const val KEY_FLSI_IS_FIRST_LAUNCH = "flsi_is_first_launch"
    }

    init {
        if (preferences.getBoolean(KEY_FLSI_IS_FIRST_LAUNCH, true)) {
            preferences.putBooleanPref(KEY_FLSI_IS_FIRST_LAUNCH, false)
        }
    }
}
