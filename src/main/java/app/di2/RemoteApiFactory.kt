package app.di2

import app.storage.QuickLoginStorageImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object RemoteApiFactory : Function2<Scope, ParametersHolder, QuickLoginStorageImpl> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): QuickLoginStorageImpl {
        // The Application is resolved from the scope. No parameters are read.
        return QuickLoginStorageImpl(application = scope.get())
    }
}
