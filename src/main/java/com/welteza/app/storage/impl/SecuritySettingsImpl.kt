/*
 * Persists the quick-login setup in SharedPreferences: a code, a biometric flag, and either a
 * login and password or a session. setQuickLogin writes every key in one editor. getQuickLogin
 * picks the variant from the keys that are present. remoteQuickLogin erases the whole set, and
 * getQuickLogin calls it itself when the stored data is incomplete.
 */
package com.welteza.app.storage.impl

import android.content.SharedPreferences
import com.welteza.app.model.QuickLogin
import com.welteza.app.storage.SecuritySettings

class SecuritySettingsImpl(private val preferences: SharedPreferences) : SecuritySettings {

    /**
     * Code and biometric flag are written for both variants, but only the chosen variant's own
     * keys are set; keys of the other variant are removed.
     */
    override fun setQuickLogin(quickLogin: QuickLogin) {
        val editor = preferences.edit()
        editor.putString(CODE_KEY, quickLogin.code)
            .putBoolean(BIOMETRIC_ENABLED, quickLogin.biometricEnabled)
        when (quickLogin) {
            is QuickLogin.ViaPassword -> {
                editor.putString(LOGIN_KEY, quickLogin.login)
                    .putString(PASSWORD_KEY, quickLogin.password)
                    .remove(SESSION_KEY)
            }
            is QuickLogin.ViaSession -> {
                editor.putString(SESSION_KEY, quickLogin.session)
                    .remove(LOGIN_KEY)
                    .remove(PASSWORD_KEY)
            }
        }

        editor.apply()
    }

    /**
     * The password variant is checked first, so it wins when login, password and session are all
     * present; a missing biometric flag reads as false.
     */
    override fun getQuickLogin(): QuickLogin? {
        val code = preferences.getString(CODE_KEY, null)
        val login = preferences.getString(LOGIN_KEY, null)
        val session = preferences.getString(SESSION_KEY, null)
        val password = preferences.getString(PASSWORD_KEY, null)
        val biometricEnabled = preferences.getBoolean(BIOMETRIC_ENABLED, false)

        return if (code != null && login != null && password != null) {
            QuickLogin.ViaPassword(
                code,
                biometricEnabled,
                login,
                password
            )
        } else if (code != null && session != null) {
            QuickLogin.ViaSession(
                code,
                biometricEnabled,
                session
            )
        } else {
            // An incomplete set, such as a code with neither credentials nor a session, or
            // credentials without a code, wipes every quick-login key before null is returned.
            remoteQuickLogin()
            null
        }
    }

    override fun remoteQuickLogin() {
        preferences.edit()
            .remove(CODE_KEY)
            .remove(LOGIN_KEY)
            .remove(SESSION_KEY)
            .remove(PASSWORD_KEY)
            .remove(BIOMETRIC_ENABLED)
            .apply()
    }

    companion object {

        private const val CODE_KEY = "SecuritySettings_pin_code_key"
        private const val LOGIN_KEY = "SecuritySettings_credential_key"
        private const val SESSION_KEY = "SecuritySettings_session_key"
        private const val PASSWORD_KEY = "SecuritySettings_password_key"
        private const val BIOMETRIC_ENABLED = "SecuritySettings_biometric_login_enabled_key"
    }
}
