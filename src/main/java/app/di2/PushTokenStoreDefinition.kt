/*
 * Binds the PushTokenStore contract to the scope's PushTokenStorage by returning the instance
 * resolved for that class.
 */
package app.di2

import app.contracts.PushTokenStore
import app.storage.PushTokenStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PushTokenStoreDefinition : (Scope, ParametersHolder) -> PushTokenStore {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PushTokenStore {
        return scope.get<PushTokenStorage>()
    }
}
