/*
 * Persists the logged-in User in two forms: the whole object as JSON in a file, and four of its
 * fields as separate preference keys. The file backs the user property. The preference keys back
 * getBackwardSupportData, which rebuilds a session and optional quick-login data from them, and
 * clearUser removes both forms.
 */
package app.storage

import android.app.Application
import android.content.SharedPreferences
import app.common.util.FileCleaner
import com.welteza.app.model.User
import com.welteza.app.model.UserBackwardSupportData
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import java.io.File

class UserStorage(
    private val application: Application,
    private val preferences: SharedPreferences
) : app.contracts.UserStorage {

    /**
     * The file is read on every access. A missing, blank or undecodable file gives null, and
     * decode errors are only printed.
     */
    override val user: User?
        get() {
            return if (USER_FILE_NAME.isNotBlank()) {
                val file = File(application.filesDir, USER_FILE_NAME)
                if (file.exists()) {
                    val jsonString = file.readText()
                    if (jsonString.isNotBlank()) {
                        kotlin.runCatching { Json.decodeFromString<User?>(jsonString) }
                            .onFailure { it.printStackTrace() }
                            .getOrNull()
                    } else null
                } else null
            } else null
        }

    override fun saveUser(user: User) {
        // Preferences are written first. If JSON encoding or the file write then fails, the
        // preference fields are saved but the file may not hold this user.
        preferences.edit()
            .putString(USER_NAME_KEY, user.info.name)
            .putString(USER_LOGIN_KEY, user.info.login)
            .putString(USER_SESSION_KEY, user.info.session)
            .putString(USER_DEVICE_TOKEN_KEY, user.deviceToken)
            .apply()
        if (USER_FILE_NAME.isNotBlank()) {
            try {
                val data = Json.encodeToString(user)
                val file = File(application.filesDir, USER_FILE_NAME)
                file.writeText(data)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    override fun getBackwardSupportData(): UserBackwardSupportData? {
        // Without a non-blank session the stored data is treated as unusable: all four user
        // preference keys are removed and null is returned.
        val sessionBS = preferences.getString(USER_SESSION_KEY, null)
            ?.takeIf { it.isNotBlank() }
            ?: run {
                clearUserPrefs()
                return null
            }

        // Quick-login data needs both a non-blank login and a non-blank device token, and a
        // missing name becomes an empty string. Otherwise forQuickLogin is null while the session
        // is still returned.
        val forQuickLoginBS = preferences.getString(USER_LOGIN_KEY, null)
            ?.takeIf { it.isNotBlank() }
            ?.run {
                preferences.getString(USER_DEVICE_TOKEN_KEY, null)
                    ?.takeIf { it.isNotBlank() }
                    ?.let { deviceToken ->
                        val clientNameBS = preferences.getString(USER_NAME_KEY, null)
                        UserBackwardSupportData.ForQuickLogin(
                            name = clientNameBS ?: "",
                            login = this,
                            deviceToken = deviceToken
                        )
                    }
            }

        return UserBackwardSupportData(
            session = sessionBS,
            forQuickLogin = forQuickLoginBS
        )
    }

    override fun clearUser() {
        clearUserPrefs()
        // Clearing the preference fields makes getBackwardSupportData return null. Removing the
        // JSON file is left to FileCleaner.delete.
        FileCleaner.delete(application, USER_FILE_NAME)
    }

    private fun clearUserPrefs() {
        preferences.edit()
            .remove(USER_NAME_KEY)
            .remove(USER_LOGIN_KEY)
            .remove(USER_SESSION_KEY)
            .remove(USER_DEVICE_TOKEN_KEY)
            .apply()
    }

    companion object {

        private const val USER_FILE_NAME = "saved_user_file"

        private const val USER_NAME_KEY = "user_name_bs"
        private const val USER_LOGIN_KEY = "user_login_bs"
        private const val USER_SESSION_KEY = "user_session"
        private const val USER_DEVICE_TOKEN_KEY = "user_device_token_bs"
    }
}
