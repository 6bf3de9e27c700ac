package app.di2

import app.storage.AbTestStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AbTestStorageDefinition : (Scope, ParametersHolder) -> AbTestStorage {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AbTestStorage {
        // The single dependency's type is inferred from the AbTestStorage constructor.
        return AbTestStorage(scope.get())
    }
}
