package wager

import app.common.util.RelativeDay
import app.contracts.LocalBonusStore
import app.mapping2.KeyedListMapper
import com.welteza.app.model.Bonus
import com.welteza.app.model.BonusAvailabilityPeriod
import com.welteza.app.model.TimeUnit

/**
 * The user's bonuses: the server's bonuses, then the bonuses still in processing that are kept
 * on this device for the login (the key), as long as they have not expired.
 */
class CouponWagerRepository(private val localBonusStore: LocalBonusStore) : KeyedListMapper {

    override fun convertWithKey(prefix: String, source: List<*>): List<Bonus> {
        val now = System.currentTimeMillis()
        val serverBonuses = source.filterIsInstance<app.drive.Bonus>().map {
            Bonus.ServerBonus(
                bonusId = it.id,
                title = it.title,
                value = it.value,
                allowed = it.allowed,
                accrualDateMs = it.startDateMs,
                minCoefficient = it.minCoefficient,
                minAmountOutcomes = it.minAmountOutcomes,
                availabilityPeriod = it.endDateMs
                    ?.let { end -> BonusAvailabilityPeriod.Limited(RelativeDay.between(now, end, TimeUnit.YEAR)) }
                    ?: BonusAvailabilityPeriod.Unlimited,
            )
        }
        return serverBonuses + localBonusStore.getLocalBonuses(prefix).filter { it.expiredAtMs > now }
    }
}
