/*
 * Creates a quick login for a login and toggles biometric use, each returning a QuickLogin.
 */
package app.domain.auth

import com.welteza.app.model.QuickLogin

interface QuickLoginRepository {
    suspend fun createQuickLogin(login: String): QuickLogin
    suspend fun updateBiometricEnabled(isEnabled: Boolean): QuickLogin
}
