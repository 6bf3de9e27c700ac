package app.di2

import app.storage.QuickLoginStorageImpl
import org.koin.core.scope.Scope
import app.di.e_2
import org.koin.core.parameter.ParametersHolder

internal object RemoteApiFactory : Function2<Scope, ParametersHolder, QuickLoginStorageImpl> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): QuickLoginStorageImpl {
        // The context is passed by name and comes from e_2.a. No parameters are read.
        return QuickLoginStorageImpl(application = scope.get())
    }
}
