/*
 * Creates a CouponWagerRepository over the LocalBonusStore that the scope resolves from the
 * LocalBonusStorage definition; factory parameters are ignored.
 */
package app.di2

import wager.CouponWagerRepository
import app.contracts.LocalBonusStore
import app.storage.LocalBonusStorage
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val CouponWagerRepositoryFactory: Function2<Scope, ParametersHolder, CouponWagerRepository> = { scope, it ->
    CouponWagerRepository(
        scope.get<LocalBonusStore>(LocalBonusStorage::class, null, null)
    )
}
