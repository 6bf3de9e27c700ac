package app.di2

import app.storage.LocalBonusStorage
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2
import app.di.e_2
import org.koin.core.parameter.ParametersHolder

object DefaultApiFactory : Function2<Scope, ParametersHolder, LocalBonusStorage> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LocalBonusStorage {
        // The only dependency comes from e_2.a. Parameters are not read.
        return LocalBonusStorage(e_2.a(scope))
    }
}
