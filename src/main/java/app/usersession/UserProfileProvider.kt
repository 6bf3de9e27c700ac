/*
 * Adapts the current UserSession user to AppConfig's provider and listener callbacks. Login and
 * session form the AuthForm, and timeoutMs is the server language id. The admin user is cleared on
 * start and replaced on each result. userRepository must be set first, and user-based methods
 * return null or do nothing when there is no user.
 */
package app.usersession

import adminapi.model.AdminUser
import adminapi.model.AuthForm
import app.domain.auth.getUser
import app.domain.auth.UserSession
import appconfig.AppConfig

class UserProfileProvider(
    private val languageIdProvider: LanguageIdProvider
) : AppConfig.ConfigProvider, AppConfig.ConfigListener {

    lateinit var userRepository: UserSession

    override val timeoutMs: Int get() = languageIdProvider.getLanguageServerId()

    override fun getMode(): AuthForm? {
        val user = userRepository.getUser() ?: return null

        return AuthForm(user.info.login, user.info.session)
    }

    override fun onStart() {
        val user = userRepository.getUser() ?: return
        userRepository.setUser(user.copy(adminUser = null))
    }

    override fun onResult(adminUser: AdminUser) {
        val user = userRepository.getUser() ?: return

        userRepository.setUser(user.copy(adminUser = adminUser))
    }

    override fun getPolicy(): AdminUser? {
        return userRepository.getUser()?.adminUser
    }
}
