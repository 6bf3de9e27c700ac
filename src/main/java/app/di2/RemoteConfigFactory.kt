package app.di2

import wager.CouponWagerRepository
import app.contracts.LocalBonusStore
import app.storage.LocalBonusStorage
import kotlin.jvm.functions.Function2

/**
 * LocalBonusStore is requested under LocalBonusStorage, its implementation class.
 */
val CouponWagerRepositoryFactory: Function2<ca0.a_2, z90.a_2, CouponWagerRepository> = { scope, it ->
    CouponWagerRepository(
        scope.b<LocalBonusStore>(null, LocalBonusStorage::class, null)
    )
}
