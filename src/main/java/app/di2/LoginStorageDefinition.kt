/*
 * Returns the scope's LoginStorageImpl, resolved by its concrete type, as the LoginStorage
 * contract; it constructs nothing itself.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.contracts.LoginStorage
import app.storage.LoginStorage as LoginStorageImpl

internal object LoginStorageDefinition : Function2<Scope, ParametersHolder, LoginStorage> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LoginStorage {
        return scope.get<LoginStorageImpl>()
    }
}
