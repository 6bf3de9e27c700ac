package app.di2

import app.storage.BrareRexStorageImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds BrareRexStorageImpl from the application context taken from scope.
 */
object ApplicationScopedServiceDefinition : (Scope, ParametersHolder) -> BrareRexStorageImpl {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BrareRexStorageImpl {
        return BrareRexStorageImpl(
            application = scope.get(),
        )
    }
}
