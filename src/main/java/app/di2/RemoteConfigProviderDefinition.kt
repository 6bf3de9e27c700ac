/*
 * Provides RemoteConfigProvider by handing out the scope's RemoteConfigRepositoryImpl, so config
 * reads go through that repository and share its lifetime; parameters are unused.
 */
package app.di2

import app.domain.auth.RemoteConfigProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.impl.RemoteConfigRepositoryImpl

internal object RemoteConfigProviderDefinition : Function2<Scope, ParametersHolder, RemoteConfigProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RemoteConfigProvider {
        return scope.get<RemoteConfigRepositoryImpl>()
    }
}
