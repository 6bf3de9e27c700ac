/*
 * Decides whether a password prompt is still required for a check, and records a passed check.
 * Once-per-install checks are kept in SharedPreferences and once-per-session checks in an
 * in-memory map. isPasswordCheckAllowed returns true until setPasswordCheck has stored the check's
 * wasAllowedKey.
 */
package app.storage

import android.content.SharedPreferences
import app.contracts.PasswordCheckStore
import com.welteza.app.model.checkPasswordTo.CheckPasswordTo

class CheckPasswordStorage(
    private val preferences: SharedPreferences
) : PasswordCheckStore {

    private val sessionAllowed by lazy {
        mutableMapOf<String, Boolean>()
    }

    override fun isPasswordCheckAllowed(checkPasswordTo: CheckPasswordTo): Boolean {
        val alreadyAllowed = when {
            checkPasswordTo.needPasswordOncePerInstall -> {
                preferences.getBoolean(checkPasswordTo.wasAllowedKey, false)
            }
            checkPasswordTo.needPasswordOncePerSession -> {
                sessionAllowed[checkPasswordTo.wasAllowedKey] == true
            }
            else -> {
                // A check that needs neither scope never asks for a password.
                return false
            }
        }
        return !alreadyAllowed
    }

    override fun setPasswordCheck(checkPasswordTo: CheckPasswordTo) {
        if (checkPasswordTo.needPasswordOncePerInstall) {
            preferences.edit().putBoolean(checkPasswordTo.wasAllowedKey, true).apply()
        }
        if (checkPasswordTo.needPasswordOncePerSession) {
            sessionAllowed[checkPasswordTo.wasAllowedKey] = true
        }
    }
}
