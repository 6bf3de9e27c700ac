/*
 * Creates UserApiWrapperImpl from a Logger, the ServiceProvider, an SbaInfoMapper and a
 * FlagStorage, all resolved from the Koin scope.
 */
package di

import app.contracts.FlagStorage
import app.actions.Logger
import app.impl.LoggerImpl
import app.coupon.wager.SbaInfoMapper as SbaInfoMapperImpl
import app.mapping2.SbaInfoMapper
import app.user.network.UserApiWrapperImpl
import app.leaderboard.contract.ServiceProvider
import app.storage.UasDepositStorage
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object UserApiWrapperDefinition : (Scope, ParametersHolder) -> UserApiWrapperImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): UserApiWrapperImpl {
        // Two classes share the name SbaInfoMapper. The one from app.coupon.wager, imported as
        // SbaInfoMapperImpl, is the lookup key, and the result is cast to the one from
        // app.mapping2.
        return UserApiWrapperImpl(
            scope.get<Any>(LoggerImpl::class, null, null) as Logger,
            scope.get<Any>(ServiceProvider::class, null, null) as ServiceProvider,
            scope.get<Any>(SbaInfoMapperImpl::class, null, null) as SbaInfoMapper,
            scope.get<Any>(UasDepositStorage::class, null, null) as FlagStorage
        )
    }
}
