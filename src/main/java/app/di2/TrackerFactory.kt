package app.di2

import wager.CouponWagerMapper
import app.leaderboard.contract.ServiceProvider
import app.mapping2.ListMapper
import app.repository.impl.DalvaZaRepositoryImpl
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * ListMapper is requested under CouponWagerMapper, ServiceProvider under its own type; order
 * matches the constructor.
 */
val DalvaZaRepositoryFactory: Function2<Scope, ParametersHolder, DalvaZaRepositoryImpl> = { scope, it ->
    DalvaZaRepositoryImpl(
        scope.b<ServiceProvider>(null, ServiceProvider::class, null),
        scope.b<ListMapper>(null, CouponWagerMapper::class, null)
    )
}
