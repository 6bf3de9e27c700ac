package di

import app.contracts.FlagStorage
import app.actions.Logger
import app.impl.LoggerImpl
import mappers.SbaInfoMapperImpl
import mapping.SbaInfoMapper
import app.user.network.UserApiWrapperImpl
import app.leaderboard.contract.ServiceProvider
import app.storage.UasDepositStorage

object UserApiWrapperDefinition : (ca0.a_2, z90.a_2) -> UserApiWrapperImpl {
    override fun invoke(scope: ca0.a_2, params: z90.a_2): UserApiWrapperImpl {
        // UasDepositStorage is cast to FlagStorage and SbaInfoMapperImpl to SbaInfoMapper. Each
        // must implement its interface, or construction throws.
        return UserApiWrapperImpl(
            scope.b(null, LoggerImpl::class, null) as Logger,
            scope.b(null, ServiceProvider::class, null) as ServiceProvider,
            scope.b(null, SbaInfoMapperImpl::class, null) as SbaInfoMapper,
            scope.b(null, UasDepositStorage::class, null) as FlagStorage
        )
    }
}
