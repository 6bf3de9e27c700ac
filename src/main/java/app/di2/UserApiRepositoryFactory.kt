/*
 * Koin definition that assembles a UserRepositoryImpl from seven dependencies resolved in the
 * calling scope, ignoring injection parameters. Arguments are positional, so their order must
 * track the constructor's parameter order.
 */
package app.di2

import app.impl.LoggerImpl
import app.impl.NavCmdPipelineImpl
import app.leaderboard.contract.ServiceProvider
import app.mapping2.KeyedListMapper
import app.mapping2.SbaInfoMapper
import app.storage.UasDepositStorage
import app.leaderboard.contract.TokenFetcher
import app.user.network.UserRepositoryImpl
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object UserApiRepositoryFactory : Lambda<UserRepositoryImpl>(2),
    Function2<Scope, ParametersHolder, UserRepositoryImpl> {
    override fun invoke(scope: Scope, p1: ParametersHolder): UserRepositoryImpl {
        // Each lookup throws if its type has no loaded definition, so one missing binding aborts
        // the whole construction.
        return UserRepositoryImpl(
            scope.get<LoggerImpl>(),
            scope.get<ServiceProvider>(),
            scope.get<SbaInfoMapper>(),
            scope.get<KeyedListMapper>(),
            scope.get<TokenFetcher>(),
            scope.get<NavCmdPipelineImpl>(),
            scope.get<UasDepositStorage>()
        )
    }
}
