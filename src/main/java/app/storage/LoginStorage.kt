/*
 * Persists login-screen data in preferences in four groups: the chosen LoginMethod as an int key,
 * the last login (type, login and phone), a phone-and-credential pair, and per-login hint flags.
 * Each save writes its group in one editor batch. Reads rebuild the models and fall back to
 * defaults, empty strings or null when keys are missing.
 */
package app.storage

import android.content.SharedPreferences
import app.common.util.putBooleanPref
import com.welteza.app.model.LastLogin
import com.welteza.app.model.LoginMethod
import com.welteza.app.model.LoginMethodModel

class LoginStorage(
    private val preferences: SharedPreferences
) : app.contracts.LoginStorage {

    companion object {

        // last entered login data
        private const val LLM_KEY = "LoginStorage_llm_key"
        private const val LL_TYPE_KEY = "LoginStorage_ll_type"
        private const val LL_LOGIN_KEY = "LoginStorage_ll_login"
        private const val LL_PHONE_KEY = "LoginStorage_ll_phone"

        private const val LMM_PHONE_KEY = "LoginStorage_lmm_phone_key"
        private const val LMM_PASSWORD_KEY = "LoginStorage_lmm_credential_key"

        private const val SPSF_KEY_PREFIX = "LoginStorage_spsf_key_"

        /**
         * Differently spaced logins share one key. For example, " a b " and "a b" both become
         * LoginStorage_spsf_key_a_b.
         */
        private fun prefsKey(login: String): String {
            // The login is trimmed and its spaces are replaced with underscores.
            return SPSF_KEY_PREFIX + login.trim().replace(" ", "_")
        }
    }

    override fun saveLoginMethod(loginMethod: LoginMethod) {
        preferences.edit()
            .putInt(LLM_KEY, loginMethod.key)
            .apply()
    }

    /**
     * Falls back to LastLogin.Type.default whenever getLastLogin() returns null.
     */
    override fun getLastLoginType(): LastLogin.Type = getLastLogin()?.type ?: LastLogin.Type.default

    /**
     * Returns the negation of the stored flag. It is true while no flag is stored for this login
     * and false after saveLoginHint(login).
     */
    override fun isLoginHintSaved(login: String): Boolean = !preferences.getBoolean(prefsKey(login), false)

    override fun saveLastLogin(lastLogin: LastLogin) {
        preferences.edit()
            .putInt(LL_TYPE_KEY, lastLogin.type.key)
            .putString(LL_LOGIN_KEY, lastLogin.login)
            .putString(LL_PHONE_KEY, lastLogin.phone)
            .apply()
    }

    override fun saveLoginHint(login: String) {
        preferences.putBooleanPref(prefsKey(login), true)
    }

    override fun saveLoginMethodModel(loginMethodModel: LoginMethodModel) {
        preferences.edit()
            .putString(LMM_PHONE_KEY, loginMethodModel.phone)
            .putString(LMM_PASSWORD_KEY, loginMethodModel.credential)
            .apply()
    }

    override fun getLoginMethod(): LoginMethod {
        // When nothing was saved, key 0 is passed, so the result then depends on how fromKey maps
        // 0.
        return LoginMethod.fromKey(
            key = preferences.getInt(LLM_KEY, 0)
        )
    }

    override fun getLastLogin(): LastLogin? {
        // All three parts are required. If fromKey returns null or the login or phone string is
        // missing, the whole result is null, and getLastLoginType then uses the default type.
        val llType = LastLogin.Type.fromKey(preferences.getInt(LL_TYPE_KEY, 0))
            ?: return null
        val llLogin = preferences.getString(LL_LOGIN_KEY, null)
            ?: return null
        val llPhone = preferences.getString(LL_PHONE_KEY, null)
            ?: return null

        return LastLogin(llType, llLogin, llPhone)
    }

    override fun getLoginMethodModel(): LoginMethodModel {
        // Missing values become empty strings, so a model is always returned.
        return LoginMethodModel(
            phone = preferences.getString(LMM_PHONE_KEY, null).orEmpty(),
            credential = preferences.getString(LMM_PASSWORD_KEY, null).orEmpty()
        )
    }
}
