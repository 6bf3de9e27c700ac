/*
 * Backs the FCM token, a once-a-day user-info gate and a per-install ID with one SharedPreferences
 * instance. Token reads check preferences, while Firebase Messaging's async token task refreshes
 * the stored value. A later immediate read can therefore find what an earlier fetch saved.
 */
package com.welteza.app.storage.impl

import android.content.SharedPreferences

import com.google.firebase.messaging.FirebaseMessaging
import com.welteza.app.storage.AppInstanceUniqueIdStorage
import com.welteza.app.storage.FcmTokenStorage
import com.welteza.app.storage.SendUserInfoStorage
import com.welteza.app.util.DateUtils

import java.util.Date
import java.util.UUID

class CommonStorage(private val preferences: SharedPreferences) :
    FcmTokenStorage, SendUserInfoStorage, AppInstanceUniqueIdStorage {

    override fun getAppInstanceUniqueId(): String {
        // The ID is made once as a random UUID with its dashes removed, which gives 32 hex
        // characters. It is stored and returned, and later calls read the stored value.
        return preferences.getString(APP_INSTANCE_UNIQUE_ID_KEY, null) ?: run {
            val value = UUID.randomUUID().toString().replace("-", "")

            preferences.edit()
                .putString(APP_INSTANCE_UNIQUE_ID_KEY, value)
                .apply()

            value
        }
    }

    override fun saveFcmToken(token: String?) {
        preferences.edit()
            .putString(FB_TOKEN_KEY, token)
            .apply()
    }

    override fun getFcmTokenImmediately(): String? {
            val immediateResult = preferences.getString(FB_TOKEN_KEY, null)
            // With nothing stored, this still returns null at once and only starts a fetch. A
            // successful fetch is saved for later calls.
            if (immediateResult == null) {
                val task = FirebaseMessaging.getInstance().token
                task.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        saveFcmToken(task.result)
                    }
                }
            }

            return immediateResult
        }

    override fun getFcmTokenLazy(listener: (token: String?) -> Unit) {
        val task = FirebaseMessaging.getInstance().token
        task.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val newToken = task.result
                listener(newToken)
                saveFcmToken(newToken)
            } else {
                val oldToken = preferences.getString(FB_TOKEN_KEY, null)
                listener(oldToken)
            }
        }
    }

    override fun canSendUserInfo(): Boolean {
        // The default of 0 stands for never sent.
        val lastSendUserTime = preferences.getLong(LAST_SEND_USER_TIME_KEY, 0)
        val currentTime = System.currentTimeMillis()
        // Each call that returns true stores the current time, so checking also uses up that day's
        // allowance.
        return if (DateUtils.isSameDay(Date(currentTime), Date(lastSendUserTime))) {
            false
        } else {
            preferences.edit().putLong(LAST_SEND_USER_TIME_KEY, currentTime).apply()
            true
        }
    }

    companion object {
        private const val FB_TOKEN_KEY = "firebase_token_key"
        private const val LAST_SEND_USER_TIME_KEY = "last_send_user_time_key"
        private const val APP_INSTANCE_UNIQUE_ID_KEY = "app_instance_unique_id_key"
    }
}
