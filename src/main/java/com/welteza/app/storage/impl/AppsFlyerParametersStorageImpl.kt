/*
 * Keeps the referral code in its own private SharedPreferences file, and it reads as null until
 * one is saved.
 */
package com.welteza.app.storage.impl

import android.content.Context

import com.welteza.app.storage.AppsFlyerParametersStorage

class AppsFlyerParametersStorageImpl(context: Context) : AppsFlyerParametersStorage {

    private val preferences = context.getSharedPreferences("af_preferences", Context.MODE_PRIVATE)

    override var referralCode: String?
        get() = preferences.getString(AF_REFERRAL_CODE_KEY, null)
        set(value) {
            // A null assignment is ignored, so a saved code can be replaced but never cleared
            // here.
            if (value == null) return

            preferences.edit()
                .putString(AF_REFERRAL_CODE_KEY, value)
                .apply()
        }

    companion object {
        // AF - means AppsFlyer
        private const val AF_REFERRAL_CODE_KEY = "AF_referral_code"
    }

}
