/*
 * Constructs nothing itself. It returns whatever ChangeableCoefficientStorage the scope provides,
 * exposed as CoefficientChangeSettings, so that storage must be resolvable in Koin.
 */
package app.di2

import app.contracts.CoefficientChangeSettings
import app.storage.ChangeableCoefficientStorage
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object SettingsStoreFactory : Function2<Scope, ParametersHolder, CoefficientChangeSettings> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CoefficientChangeSettings {
        return scope.get<ChangeableCoefficientStorage>()
    }
}
