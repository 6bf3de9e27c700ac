/*
 * Builds an IpInfoRepositoryImpl from two scope lookups. The first argument's type is inferred
 * from the constructor; the ClientInfoStorage is named explicitly.
 */
package app.di2

import app.repository.impl.IpInfoRepositoryImpl
import app.storage.ClientInfoStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PairServiceFactory : Function2<Scope, ParametersHolder, IpInfoRepositoryImpl> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): IpInfoRepositoryImpl {
        return IpInfoRepositoryImpl(scope.get(), scope.get<ClientInfoStorage>())
    }
}
