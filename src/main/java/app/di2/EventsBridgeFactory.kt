/*
 * Wraps the scope's AppSettingsStore in a new RemoteUserOptionsProvider. That store is the only
 * dependency, and the parameters holder is not read.
 */
package app.di2

import app.config.AppSettingsStore
import app.options.RemoteUserOptionsProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object EventsBridgeFactory : Function2<Scope, ParametersHolder, RemoteUserOptionsProvider> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): RemoteUserOptionsProvider {
        return RemoteUserOptionsProvider(scope.get<AppSettingsStore>())
    }
}
