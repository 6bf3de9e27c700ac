/*
 * Keeps one User in SharedPreferences as a single JSON string, encoded and decoded with
 * kotlinx.serialization, and reads it back. saveUser checks the user first: an empty password or
 * empty login makes it clear storage instead of writing. getUser turns a missing or unreadable
 * value into null rather than throwing. removeUser drops the JSON key together with a list of
 * per-field keys in one edit, and all writes use apply, so they reach disk asynchronously.
 */
package com.welteza.app.storage.impl

import android.content.SharedPreferences
import com.welteza.app.model.User
import com.welteza.app.storage.UserStorage
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class UserStorageImpl(private val preferences: SharedPreferences) : UserStorage {

    /**
     * Preference keys; saveUser and getUser use only USER_JSON_KEY, while removeUser clears every
     * key listed here.
     */
    companion object {
        private const val LOGIN_KEY = "user_login"
        private const val PASSWORD_KEY = "user_password"
        private const val SESSION_KEY = "user_session"
        private const val NAME_KEY = "user_name"
        private const val SECOND_NAME_KEY = "user_second_name"
        private const val EMAIL_KEY = "user_email"
        private const val PHONE_KEY = "user_phone"
        private const val CAN_WATCH_VIDEO_KEY = "user_can_watch_video"
        private const val CURRENCY_ID_KEY = "user_currency_id"
        private const val CURRENCY_NAME_KEY = "user_currency_name"
        private const val DECIMALS_KEY = "user_decimals"
        private const val IS_VIP_KEY = "user_is_vip"
        private const val IDENTIFICATION_LEVEL_KEY = "user_identification_level"
        private const val IDENTIFICATION_ORDER_STATUS_KEY = "user_identification_order_status"
        private const val ACCOUNT_APPROVED_KEY = "user_account_approved"
        private const val PHONE_APPROVED_KEY = "user_phone_approved"
        private const val EMAIL_APPROVED_KEY = "user_email_approved"
        private const val BET_BALANCE_GSON_KEY = "user_bet_balance"
        private const val BONUS_BALANCES_JSON_KEY = "user_bonus_balances"
        private const val USER_JSON_KEY = "user_json"
    }

    /**
     * The user is kept whole, as JSON under one key. A user without a password or a login is not
     * kept.
     */
    override fun saveUser(user: User) {
        // Saving an incomplete user also wipes any user stored before; for example login "a" with
        // password "" leaves nothing stored.
        if (user.password.isEmpty()) {
            removeUser()
            return
        }

        // Checked after the password, with the same outcome: either field empty means removal, not
        // a write.
        if (user.login.isEmpty()) {
            removeUser()
            return
        }

        // The whole User replaces the previous JSON; apply updates the in-memory preferences at
        // once and writes to disk in the background.
        preferences.edit()
            .putString(USER_JSON_KEY, Json.encodeToString(user))
            .apply()
    }

    /**
     * Null when nothing is stored or the stored JSON cannot be decoded.
     */
    override fun getUser(): User? {
        // A missing key returns null without attempting to decode.
        val json = preferences.getString(USER_JSON_KEY, null) ?: return null
        // Any decode failure, such as malformed or mismatched JSON, becomes null; the unreadable
        // value stays in preferences until removeUser or a later save replaces it.
        return runCatching { Json.decodeFromString<User>(json) }.getOrNull()
    }

    /**
     * All removals sit in one editor, so they are applied together; removing keys that are absent
     * does nothing.
     */
    override fun removeUser() {
        preferences.edit()
            .remove(LOGIN_KEY)
            .remove(PASSWORD_KEY)
            .remove(SESSION_KEY)
            .remove(NAME_KEY)
            .remove(SECOND_NAME_KEY)
            .remove(EMAIL_KEY)
            .remove(PHONE_KEY)
            .remove(CAN_WATCH_VIDEO_KEY)
            .remove(CURRENCY_ID_KEY)
            .remove(CURRENCY_NAME_KEY)
            .remove(DECIMALS_KEY)
            .remove(IS_VIP_KEY)
            .remove(IDENTIFICATION_LEVEL_KEY)
            .remove(IDENTIFICATION_ORDER_STATUS_KEY)
            .remove(ACCOUNT_APPROVED_KEY)
            .remove(PHONE_APPROVED_KEY)
            .remove(EMAIL_APPROVED_KEY)
            .remove(BET_BALANCE_GSON_KEY)
            .remove(BONUS_BALANCES_JSON_KEY)
            .remove(USER_JSON_KEY)
            .apply()
    }
}
