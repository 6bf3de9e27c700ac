package app.di2

import app.di.getApplication
import app.storage.BrareRexStorageImpl
import parameter.ParametersHolder
import scope.Scope

/**
 * Builds BrareRexStorageImpl from the application context taken from scope.
 */
object ApplicationScopedServiceDefinition : (Scope, ParametersHolder) -> BrareRexStorageImpl {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BrareRexStorageImpl {
        return BrareRexStorageImpl(
            context = scope.getApplication()
        )
    }
}
