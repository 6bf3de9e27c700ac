package app.di2

import app.storage.LocalBonusStorage
import ca0.Scope
import kotlin.jvm.functions.Function2
import app.di.e_2
import z90.ParametersHolder

object DefaultApiFactory : Function2<Scope, ParametersHolder, LocalBonusStorage> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LocalBonusStorage {
        // The only dependency comes from e_2.a. Parameters are not read.
        return LocalBonusStorage(e_2.a(scope))
    }
}
