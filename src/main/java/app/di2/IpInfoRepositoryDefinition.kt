/*
 * Exposes IpInfoRepository by returning whatever instance the scope yields for
 * IpInfoRepositoryImpl, so the interface shares that registration's lifetime.
 */
package app.di2

import app.domain.auth.IpInfoRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.impl.IpInfoRepositoryImpl

internal object IpInfoRepositoryDefinition : Function2<Scope, ParametersHolder, IpInfoRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IpInfoRepository {
        return scope.get<IpInfoRepositoryImpl>()
    }
}
