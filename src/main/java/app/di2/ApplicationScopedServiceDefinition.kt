/*
 * Koin definition that builds a TeamsLogoStorageImpl, taking its application from the resolving
 * scope and ignoring any parameters.
 */
package app.di2

import app.storage.TeamsLogoStorageImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ApplicationScopedServiceDefinition : (Scope, ParametersHolder) -> TeamsLogoStorageImpl {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TeamsLogoStorageImpl {
        return TeamsLogoStorageImpl(
            application = scope.get(),
        )
    }
}
