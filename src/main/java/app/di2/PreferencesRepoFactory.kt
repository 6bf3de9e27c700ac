/*
 * Creates a ChangeableCoefficientStorage from one scope dependency whose type is inferred from the
 * constructor. The parameters holder is ignored.
 */
package app.di2

import app.storage.ChangeableCoefficientStorage
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object PreferencesRepoFactory :
    Function2<Scope, ParametersHolder, ChangeableCoefficientStorage> {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): ChangeableCoefficientStorage {
        return ChangeableCoefficientStorage(scope.get())
    }
}
