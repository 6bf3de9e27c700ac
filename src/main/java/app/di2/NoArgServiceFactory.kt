package app.di2

import app.impl.RenvaViaChestStore
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object NoArgServiceFactory : Function2<Scope, ParametersHolder, RenvaViaChestStore> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): RenvaViaChestStore {
        // Has no dependencies, so every invocation builds a new store.
        return RenvaViaChestStore()
    }
}
