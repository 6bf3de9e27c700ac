package app.di2

import app.repository.impl.QuareNixFilterStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Takes no dependencies and ignores parameters.
 */
object QuareNixFilterStoreDefinition : (Scope, ParametersHolder) -> QuareNixFilterStore {
    override fun invoke(scope: Scope, parameters: ParametersHolder): QuareNixFilterStore {
        // Every call returns a new store.
        return QuareNixFilterStore()
    }
}
