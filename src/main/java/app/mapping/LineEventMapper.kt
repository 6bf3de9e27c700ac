/*
 * Maps a LineEvent into the app's drive models. toMarketGroups turns each item into a Category
 * with its priced Stakes, and toEvent builds the Match header from the event's own fields. The two
 * functions share no state and can be called in either order. Unparsable numeric ids fall back to
 * 0 and missing strings to empty.
 */
package app.mapping

import app.bet.adjustedTimeMillis
import app.bet.parseOdds
import app.bet.toEventStatus
import com.welteza.app.model.BallOwner
import app.drive.Category
import app.drive.CategoryWithStakes
import app.drive.Championship
import app.drive.Match
import com.welteza.app.model.MatchStatus
import com.welteza.app.model.MatchType
import app.drive.Sport
import app.drive.Stake
import app.drive.StakeName
import app.drive.isLive
import app.match.LineEvent
import app.util2.isTruthy
import java.io.Serializable
import java.math.BigDecimal

/**
 * Returns an empty list when items is null. Each item yields exactly one CategoryWithStakes even
 * when none of its outcomes pass the odds filter, so groups with an empty stake list are kept.
 */
fun LineEvent.toMarketGroups(): List<CategoryWithStakes> {
    return this.items?.map {
        val group = Category(
            id = it.groupId?.toIntOrNull() ?: 0,
            name = it.name.orEmpty(),
            serverId = it.extraCount?.toIntOrNull() ?: 0
        )
        // A null outcomes list gives the group an empty stake list rather than dropping the group.
        val stakes = it.outcomes?.mapNotNull {
            val odd = parseOdds(it.value)
            // Only odds strictly above 1 become stakes; an outcome whose parsed odds are 1 or less
            // returns null and is removed by mapNotNull.
            if (odd.valueBigDecimal > BigDecimal.ONE)
                Stake(
                    apid = it.apId.orEmpty(),
                    name = StakeName(
                        value = it.name.orEmpty(),
                        shortValue = it.index?.takeUnless { index -> index.isBlank() } ?: it.name.orEmpty(),
                        categoryName = group.name,
                        technicalValue = it.outcomeName.orEmpty(),
                        totalOrHandicapValue = it.price.orEmpty()
                    ),
                    maxBet = null,
                    stakeId = it.outcomeId?.toLongOrNull() ?: 0,
                    eventId = null,
                    coefficient = odd,
                    marketId = it.marketGroupId.orEmpty(),
                    // Everything after the first ':' of the apid is the specifier
                    marketData = it.apId?.takeUnless { apId -> apId.isBlank() }?.let {
                        // For an apid "12:total=2.5:x" the split gives three parts and the
                        // rejoined tail is "total=2.5:x". An apid without ':' yields an empty
                        // string, as does a null or blank apid.
                        val items = it.split(":")
                        if (items.size > 1) {
                            try {
                                items.subList(1, items.size).joinToString(":")
                            } catch (e: Throwable) {
                                ""
                            }
                        } else ""
                    }.orEmpty(),
                    marketGroupId = it.maxAmount.orEmpty()
                ) else null
        }.orEmpty()
        CategoryWithStakes(stakes, group)
    }.orEmpty()
}

/**
 * The caller supplies the id, sport and match type. timeOffset goes into the date adjustment
 * together with the event's type, and useCategoryCode picks which code is passed last to
 * parseEvent.
 */
fun LineEvent.toEvent(
    sport: Sport,
    id: Long,
    timeOffset: Int,
    matchType: MatchType,
    useCategoryCode: Boolean
): Match {
    val date = adjustedTimeMillis(timeOffset, this.type)
    val name = this.name.orEmpty()
    // Live matches take their status from the numeric matchStatus string via toEventStatus. For
    // any other match type, a truthy betLine means NORMAL and anything else means SUSPENDED.
    val matchStatus = when {
        matchType.isLive() -> toEventStatus(this.matchStatus?.toIntOrNull())
        this.betLine.isTruthy() -> MatchStatus.NORMAL
        else -> MatchStatus.SUSPENDED
    }
    val competitor1 = this.coefOne.orEmpty()
    val competitor2 = this.coefTwo.orEmpty()
    // listOfNotNull drops absent codes, so parseEvent can receive fewer than four entries, with
    // the later ones shifted forward. With useCategoryCode set, a null or blank categoryCode falls
    // back to countryCode.
    val scoreTimePeriod = parseEvent(
        listOfNotNull(
            this.subCode,
            this.subCodeDetail,
            this.marketCode,
            if (useCategoryCode) this.categoryCode?.takeUnless { code -> code.isBlank() } ?: this.countryCode
            else this.countryCode
        ), matchType.isLive()
    ).copy(
        ballOwner = when {
            // The comparison is case-sensitive: only an exact "L" or "R" sets the owner, so
            // lowercase values or null give UNKNOWN.
            this.ball.equals("L", ignoreCase = false) -> BallOwner.TEAM1
            this.ball.equals("R", ignoreCase = false) -> BallOwner.TEAM2
            else -> BallOwner.UNKNOWN
        }
    )
    val championship = Championship(
        id = this.championId?.toLongOrNull() ?: 0,
        name = this.competitionName.orEmpty(),
        comment = "",
        matchesCount = null
    )
    // bet_radar_id is added only when bet parses as a Long, so readers must handle its absence.
    // The two flag entries are always present as Booleans.
    val customAttributes = HashMap<String, Serializable>().apply {
        this@toEvent.bet?.toLongOrNull()?.let { this["bet_radar_id"] = it }
        this["only_single_bet"] = this@toEvent.specValue.isTruthy()
        this["has_event_center_ufc"] = this@toEvent.imageMt.isTruthy()
    }
    return Match(
        id = id,
        date = date,
        name = name,
        type = matchType,
        sport = sport,
        status = matchStatus,
        team1Name = competitor1,
        team2Name = competitor2,
        matchInfo = scoreTimePeriod,
        championship = championship,
        additionalProperties = customAttributes
    )
}
