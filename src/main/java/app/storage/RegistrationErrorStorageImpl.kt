/*
 * Tracks a boolean per phone in SharedPreferences, keyed by the phone's hashCode. removeValue
 * stores true and addValue deletes the key. containsValue is true only while the key holds true.
 * Phones with equal hashCodes share one key.
 */
package app.storage

import android.content.SharedPreferences
import app.contracts.StringSetStore

internal class RegistrationErrorStorageImpl(
    private val preferences: SharedPreferences,
) : StringSetStore {

    override fun addValue(value: String) {
        preferences.edit().remove(attemptPhoneKey(value)).apply()
    }

    override fun containsValue(value: String): Boolean {
        val key = attemptPhoneKey(value)
        return preferences.getBoolean(key, false)
    }

    override fun removeValue(value: String) {
        preferences.edit().putBoolean(attemptPhoneKey(value), true).apply()
    }

    private fun attemptPhoneKey(phone: String): String {
        return "registration_error_attempt_phone_${phone.hashCode()}"
    }
}
