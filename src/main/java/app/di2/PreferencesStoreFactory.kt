/*
 * Creates a CheckPasswordStorage from a single scope dependency, typed by inference from its
 * constructor. Parameters are ignored.
 */
package app.di2

import app.storage.CheckPasswordStorage
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object PreferencesStoreFactory : Function2<Scope, ParametersHolder, CheckPasswordStorage> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CheckPasswordStorage {
        return CheckPasswordStorage(scope.get())
    }
}
