/*
 * Stores a per-login boolean in preferences under "uas_has_deposit_" followed by the login exactly
 * as given. A login that was never set reads as false.
 */
package app.storage

import android.content.SharedPreferences
import app.common.util.putBooleanPref

class UasDepositStorage(
    private val preferences: SharedPreferences
) : app.contracts.FlagStorage {

    override fun getFlag(login: String): Boolean {
        return preferences.getBoolean(prefsKey(login), false)
    }

    override fun setFlag(login: String, flag: Boolean) {
        preferences.putBooleanPref(prefsKey(login), flag)
    }

    private fun prefsKey(login: String) = "uas_has_deposit_$login"
}
