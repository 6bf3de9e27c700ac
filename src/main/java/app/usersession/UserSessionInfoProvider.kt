/*
 * Fills RemoteService's app-info fields from session data: name holds the session, version code
 * the server language id, version name the login, package name the country code and build type the
 * phone. userRepository must be assigned first, and without a user the user-based fields return
 * null.
 */
package app.usersession

import app.domain.auth.getUser
import app.domain.auth.UserSession
import app.domain.auth.getCountryCode
import app.domain.auth.ValueProviderType
import app.remote.RemoteService

class UserSessionInfoProvider(
    private val languageIdProvider: LanguageIdProvider,
    private val countryCodeProvider: ValueProviderType
) : RemoteService.AppInfo {

    lateinit var userRepository: UserSession

    override fun getName(): String? = userRepository.getUser()?.info?.session

    override fun getVersionCode(): Int = languageIdProvider.getLanguageServerId()

    override fun getVersionName(): String? = userRepository.getUser()?.info?.login

    override fun getPackageName(): String? = countryCodeProvider.getCountryCode()

    override fun getBuildType(): String? = userRepository.getUser()?.info?.phone
}
