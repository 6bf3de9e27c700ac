package app.mapping

import app.bet.parseOdds
import app.bet.splitTeams
import app.drive.Championship
import app.drive.Coupon2
import app.drive.Defaults2
import app.drive.Match
import com.welteza.app.model.MatchStatus
import com.welteza.app.model.MatchType
import app.drive.Sport
import app.drive.Stake
import app.drive.StakeName
import app.match.StakesResponse
import app.match.StakesResponse.ValidateStakes
import app.util2.isTruthy
import app.util2.parseSecondsToMillis
import java.math.BigDecimal

fun StakesResponse.toMarkets(): Coupon2 {
    val stakesMap = stakes.orEmpty()
    // No stakes yields an empty coupon with both bet limits null.
    if (stakesMap.isEmpty()) return Coupon2(emptyList(), null, null)
    val items = buildList {
        stakesMap.forEach { (groupId, stake) ->
            val couponItem2 = Coupon2.CouponItem2(
                groupId,
                toStake(stake),
                toMatchInfo(stake),
                stake.deposit.toOutcomeCoefficients()
            )

            add(couponItem2)
        }
    }
    // Only a positive express limit is kept
    val totalMaxBet = maxBetForExpress?.toBigDecimalOrNull()?.takeIf { it > BigDecimal.ZERO }

    // The same express limit fills both limit fields of the coupon.
    return Coupon2(items, totalMaxBet, totalMaxBet)
}

private fun StakesResponse.toStake(stake: ValidateStakes): Stake {
    val stakeName = stake.toStakeName()
    val potentialCoefficient = parseOdds(stake.value)
    return Stake(
        blockName = stake.blockName ?: "",
        eventName = stakeName,
        maxValue = stake.maxAvailableRate?.toBigDecimal(),
        countBet = 0L,
        eventCoefficientId = stake.id,
        matchPeriod = "",
        type = stake.type ?: "",
        potentialCoefficient = potentialCoefficient,
        totalMaximumValue = "",
    )
}

/**
 * Every populated name slot carries the same event name; a missing name becomes an empty string.
 */
private fun ValidateStakes.toStakeName(): StakeName {
    val finalName = eventName ?: ""
    return StakeName(finalName, finalName, "", finalName, "")
}

private fun StakesResponse.toMatchInfo(element: ValidateStakes): Match {
    // Any betType other than exactly "live" maps to a line match.
    val normalizedLiveStatus = element.betType == "live"
    val couponClosed = element.status.isTruthy()
    val teams = element.matchTitle.orEmpty().splitTeams()
    return Match(
        id = element.matchId ?: 0L,
        date = element.matchDate.parseSecondsToMillis(),
        name = element.matchTitle.orEmpty(),
        type = if (normalizedLiveStatus) MatchType.LIVE else MatchType.LINE,
        sport = Sport(element.sportId ?: 0, element.sportName ?: "", null),
        status = if (couponClosed) MatchStatus.CLOSED else MatchStatus.NORMAL,
        team1 = teams.first,
        team2 = teams.second,
        matchInfo = Defaults2.DEFAULT_EVENT,
        championship = Championship(
            id = element.champId?.toLongOrNull() ?: 0L,
            name = element.champName ?: "",
            crossName = "",
            groupPagetName = null,
        ),
        resultBetHidden = hashMapOf<String, Any>("only_single_bet" to element.resultIsSingle.isTruthy())
    )
}

/**
 * Only a Map is accepted; anything else, including null, yields an empty map.
 */
private fun Any?.toOutcomeCoefficients(): Map<String, Int> {
    val value = (this as? Map<*, *>) ?: return emptyMap()
    if (value.isEmpty()) return emptyMap()
    return mutableMapOf<String, Int>().apply {
        for ((key, value) in value) {
            // A null key becomes an empty string, and keys equal after toString overwrite earlier
            // entries.
            put(
                key?.toString().orEmpty(),
                value?.let {
                    // Null or unparsable values become 0; intValueExact throws for fractional or
                    // out-of-int-range values instead of rounding.
                    when (it) {
                        is BigDecimal -> it
                        else -> it.toString().toBigDecimalOrNull()
                    }
                }?.intValueExact() ?: 0
            )
        }
    }
}
