/*
 * Stores one flag saying whether rules still need showing. It stays true until rulesWasShown
 * writes false, and nothing here resets it.
 */
package com.welteza.app.storage.impl

import android.content.SharedPreferences

import com.welteza.app.storage.EuroDriveStorage

class EuroDriveStorageImpl(private val preferences: SharedPreferences) : EuroDriveStorage {

    override fun isNeedShowRules(): Boolean =
        preferences.getBoolean(IS_NEED_SHOW_RULES_KEY, true)


    override fun rulesWasShown() {
        preferences.edit().putBoolean(IS_NEED_SHOW_RULES_KEY, false).apply()
    }

    companion object {
        private const val IS_NEED_SHOW_RULES_KEY = "euro_drive_is_need_show_rules"
    }

}
