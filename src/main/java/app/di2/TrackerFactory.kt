package app.di2

import app.leaderboard.contract.ServiceProvider
import app.mapping2.ListMapper
import com.welteza.app.repository.impl.DalvaZaRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * ListMapper is requested under CouponWagerMapper, ServiceProvider under its own type; order
 * matches the constructor.
 */
val DalvaZaRepositoryFactory: Function2<Scope, ParametersHolder, DalvaZaRepositoryImpl> = { scope, it ->
    DalvaZaRepositoryImpl(
        dalvaZaApi = scope.get(),
        mapper = scope.get(),
        olimpAppEnvironment = scope.get(),
    )
}
