/*
 * Returns a new SbaBonusChestStore created without arguments. Neither the scope nor the parameters
 * holder is used.
 */
package app.di2

import app.impl.SbaBonusChestStore
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object NoArgServiceFactory : Function2<Scope, ParametersHolder, SbaBonusChestStore> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SbaBonusChestStore {
        return SbaBonusChestStore()
    }
}
