/*
 * Saves a LoginMethodModel's phone and credential strings under two preference keys in one edit,
 * and rebuilds the model from those keys.
 */
package com.welteza.app.storage.impl

import android.content.SharedPreferences
import com.welteza.app.model.LoginMethodModel
import com.welteza.app.storage.LoginMethodStorage

class LoginMethodStorageImpl(private val preferences: SharedPreferences) : LoginMethodStorage {

    override fun saveModel(model: LoginMethodModel) {
        preferences.edit()
            .putString(PHONE_KEY, model.phone)
            .putString(CREDENTIAL_KEY, model.credential)
            .apply()
    }

    /**
     * Missing keys come back as empty strings, so before any save this returns
     * LoginMethodModel("", "") rather than failing.
     */
    override fun getModel(): LoginMethodModel {
        val phone = preferences.getString(PHONE_KEY, null).orEmpty()
        val credential = preferences.getString(CREDENTIAL_KEY, null).orEmpty()

        return LoginMethodModel(phone, credential)
    }

    companion object {

        private const val PHONE_KEY = "login_credential_inputs_phone_key"
        private const val CREDENTIAL_KEY = "login_credential_inputs_email_or_login_key"
    }
}
