/*
 * Creates a UserSessionInfoProvider from a scope dependency typed by its first constructor
 * parameter and from DeviceCountryProvider, which is requested as that concrete class.
 */
package app.di2

import app.repository.impl.DeviceCountryProvider
import app.usersession.UserSessionInfoProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UserSessionInfoProviderDefinition : (Scope, ParametersHolder) -> UserSessionInfoProvider {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserSessionInfoProvider {
        return UserSessionInfoProvider(scope.get(), scope.get<DeviceCountryProvider>())
    }
}
