/*
 * Creates a BestExpressRepositoryImpl with named arguments whose three dependencies are resolved
 * only by the parameter types Kotlin infers, so each of those types needs an unqualified
 * definition in the scope.
 */
package app.di2

import app.leaderboard.contract.ServiceProvider
import app.mapping2.ListMapper
import com.welteza.app.repository.impl.BestExpressRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val BestExpressRepositoryFactory: Function2<Scope, ParametersHolder, BestExpressRepositoryImpl> = { scope, it ->
    BestExpressRepositoryImpl(
        bestExpressApi = scope.get(),
        mapper = scope.get(),
        olimpAppEnvironment = scope.get(),
    )
}
