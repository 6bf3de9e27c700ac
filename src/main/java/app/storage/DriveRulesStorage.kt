/*
 * Remembers, for each promo id, that the drive rules were already shown, storing all ids in one
 * SharedPreferences string set.
 */
package app.storage

import android.content.SharedPreferences
import app.contracts.StringSettingWriter

class DriveRulesStorage(
    private val preferences: SharedPreferences,
) : StringSettingWriter {

    override fun saveRawValue(promoId: String) {
        preferences.edit()
            .putStringSet(
                "drive_is_need_show_rules",
                preferences.getStringSet("drive_is_need_show_rules", null)
                    .orEmpty()
                    .toMutableSet()
                    .apply {
                        add(promoId)
                    }
            ).apply()
    }

    fun isNeedShowRules(promoId: String): Boolean {
        return !preferences.getStringSet("drive_is_need_show_rules", null).orEmpty().contains(promoId)
    }

}
