/*
 * Serves SbaButtonHintStore from the scope's UserStorageImpl, so hint state lives in whatever user
 * storage instance that registration yields.
 */
package app.di2

import app.contracts.SbaButtonHintStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.storage.UserStorageImpl

internal object SbaButtonHintStoreDefinition : Function2<Scope, ParametersHolder, SbaButtonHintStore> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SbaButtonHintStore {
        return scope.get<UserStorageImpl>()
    }
}
