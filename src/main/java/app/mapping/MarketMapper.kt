/*
 * Builds a coupon from a stakes response: each stake entry becomes one coupon item made of a
 * stake, match details and outcome coefficients, keyed by the entry's group id. The response's
 * express limit is parsed once and used for both coupon limits. Stake and match data come from the
 * same entry, so both describe one selection; fields the response lacks get fixed defaults such as
 * 0 or an empty string.
 */
package app.mapping

import app.bet.parseOdds
import app.bet.splitTeams
import app.drive.Championship
import app.drive.Coupon
import app.drive.TimelineDefaults
import app.drive.Match
import com.welteza.app.model.MatchStatus
import com.welteza.app.model.MatchType
import app.drive.Sport
import app.drive.Stake
import app.drive.StakeName
import app.match.StakesResponse
import app.match.StakesResponse.Stake as ValidateStakes
import app.util2.isTruthy
import app.util2.parseSecondsToMillis
import java.math.BigDecimal

fun StakesResponse.toMarkets(): Coupon {
    val stakesMap = stakes.orEmpty()
    // An empty or missing stakes map yields an empty coupon with no limits.
    if (stakesMap.isEmpty()) return Coupon(emptyList(), null, null)
    val items = buildList {
        // Items keep the map's iteration order.
        stakesMap.forEach { (groupId, stake) ->
            val couponItem2 = Coupon.Item(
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

    // The same limit fills both limit slots; a missing, non-numeric or non-positive value leaves
    // both null.
    return Coupon(items, totalMaxBet, totalMaxBet)
}

/**
 * The stake's own id goes into eventId while stakeId stays 0, and the market id and group are left
 * empty.
 */
private fun StakesResponse.toStake(stake: ValidateStakes): Stake {
    val stakeName = stake.toStakeName()
    // The price text is parsed by parseOdds from the stake's value.
    val potentialCoefficient = parseOdds(stake.value)
    return Stake(
        apid = stake.betBlock ?: "",
        name = stakeName,
        maxBet = stake.newMaxBet?.toBigDecimal(),
        stakeId = 0L,
        eventId = stake.stakeId,
        marketId = "",
        marketData = stake.marketData ?: "",
        coefficient = potentialCoefficient,
        marketGroupId = "",
    )
}

private fun ValidateStakes.toStakeName(): StakeName {
    val finalName = eventName ?: ""
    // The event name fills three of the five name slots; a missing name gives empty strings
    // throughout.
    return StakeName(finalName, finalName, "", finalName, "")
}

private fun StakesResponse.toMatchInfo(element: ValidateStakes): Match {
    // Only the exact text "live" marks a live match; any other value, including null, gives LINE.
    val normalizedLiveStatus = element.marketType == "live"
    // A truthy deleted flag closes the match.
    val couponClosed = element.deleted.isTruthy()
    // Team names are split out of the match name, so they depend on its format.
    val teams = splitTeams(element.matchName.orEmpty())
    return Match(
        id = element.matchId ?: 0L,
        date = element.matchStartDate.parseSecondsToMillis(),
        name = element.matchName.orEmpty(),
        type = if (normalizedLiveStatus) MatchType.LIVE else MatchType.LINE,
        sport = Sport(element.specId ?: 0, element.sportName ?: "", null),
        status = if (couponClosed) MatchStatus.CLOSED else MatchStatus.NORMAL,
        team1Name = teams.first,
        team2Name = teams.second,
        matchInfo = TimelineDefaults.DEFAULT_EVENT,
        championship = Championship(
            id = element.champId?.toLongOrNull() ?: 0L,
            name = element.champName ?: "",
            comment = "",
            matchesCount = null,
        ),
        additionalProperties = hashMapOf<String, java.io.Serializable>("only_single_bet" to element.specValue.isTruthy())
    )
}

/**
 * Reads a loosely typed map of outcome coefficients; anything that is not a map gives an empty
 * map.
 */
private fun Any?.toOutcomeCoefficients(): Map<String, Int> {
    val value = (this as? Map<*, *>) ?: return emptyMap()
    if (value.isEmpty()) return emptyMap()
    return mutableMapOf<String, Int>().apply {
        for ((key, value) in value) {
            put(
                key?.toString().orEmpty(),
                value?.let {
                    when (it) {
                        is BigDecimal -> it
                        else -> it.toString().toBigDecimalOrNull()
                    }
                }?.intValueExact() ?: 0
            )
        }
    }
}
