package app.di2

import app.storage.LocalBonusStorage
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder

internal object DefaultApiFactory : Function2<Scope, ParametersHolder, LocalBonusStorage> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LocalBonusStorage {
        // The only dependency is the Application. Parameters are not read.
        return LocalBonusStorage(scope.androidApplication())
    }
}
