/*
 * Serves OfflineModeStore requests with the scope's BetaTestStorage. No separate instance is built
 * here.
 */
package app.di2

import app.contracts.OfflineModeStore
import app.storage.BetaTestStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ServiceLookupFactory : Function2<Scope, ParametersHolder, OfflineModeStore> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): OfflineModeStore {
        return scope.get<BetaTestStorage>()
    }
}
