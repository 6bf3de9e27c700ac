package app.di2

import wager.CouponWagerMapper
import app.leaderboard.contract.ServiceProvider
import app.mapping2.ListMapper
import app.repository.impl.DalvaZaRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * ListMapper is requested under CouponWagerMapper, ServiceProvider under its own type; order
 * matches the constructor.
 */
val DalvaZaRepositoryFactory: Function2<Scope, ParametersHolder, DalvaZaRepositoryImpl> = { scope, it ->
    DalvaZaRepositoryImpl(
        scope.get<ServiceProvider>(ServiceProvider::class, null, null),
        scope.get<ListMapper>(CouponWagerMapper::class, null, null)
    )
}
