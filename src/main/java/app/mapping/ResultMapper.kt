/*
 * Converts market records into MatchWithStakes entries for live, line and results listings.
 * extractPair pulls a two-part score out of a text. toEvents sorts the records with
 * ReverseValueComparator, then for each record derives the match type from status, builds the
 * Match header and filters its outcomes into Stakes. Live and line records take competitors and
 * status from the record itself, while results take competitors from lastResult and are always
 * FINISHED.
 */
package app.mapping

import app.bet.parseOdds
import app.bet.toEventStatus
import com.welteza.app.model.BallOwner
import app.drive.Championship
import app.drive.Match
import app.drive.MatchInfo
import com.welteza.app.model.MatchStatus
import com.welteza.app.model.MatchType
import app.drive.MatchWithStakes
import app.drive.Sport
import app.drive.Stake
import app.drive.isLive
import app.match.MarketInfo
import app.util2.isTruthy
import app.util2.parseSecondsToMillis
import java.io.Serializable
import java.math.BigDecimal
import java.util.regex.Pattern

/**
 * Works on a single string: the value is padded with spaces, the first regex match is split at
 * ':', '(' and ')' are removed and both sides are trimmed. It returns null for a blank input or
 * when either side is blank. For example, "2:1" padded to " 2:1 " with pattern \s\d*:\d*\s gives
 * the pair 2 to 1.
 */
fun extractPair(value: String?, pattern: String): Pair<String, String>? {
    val p = Pattern.compile(pattern)
    if (value.isNullOrBlank()) return null
    val m = p.matcher(" $value ")
    if (m.find()) {
        m.group(0)?.split(":")?.let {
            val first = it.getOrNull(0)?.replace("(", "")?.trim()?.takeUnless { part -> part.isBlank() }
            val second = it.getOrNull(1)?.replace(")", "")?.trim()?.takeUnless { part -> part.isBlank() }
            if (first != null && second != null) {
                return first to second
            }
        }
    }
    return null
}

/**
 * Output order follows ReverseValueComparator, not the input order. Each record produces exactly
 * one MatchWithStakes, and a null marketId gives id 0.
 */
fun List<MarketInfo>.toEvents(useCountryCodeName: Boolean): ArrayList<MatchWithStakes> {
    return this.sortedWith(ReverseValueComparator()).mapTo(ArrayList()) {
        val id = it.marketId ?: 0L
        // Status is compared case-insensitively; anything other than live or line, including null,
        // is treated as a result.
        val matchTypeDto = when (it.status?.lowercase()) {
            "live" -> MatchType.LIVE
            "line" -> MatchType.LINE
            else -> MatchType.RESULTS
        }
        val firstCompetitor: String
        val secondCompetitor: String
        val eventName: String
        when (matchTypeDto) {
            MatchType.LIVE,
            MatchType.LINE -> {
                firstCompetitor = it.customOne.orEmpty()
                secondCompetitor = it.customTwo.orEmpty()
                eventName = it.name.orEmpty()
            }
            MatchType.RESULTS -> {
                firstCompetitor = it.lastResult?.competitorOne.orEmpty()
                secondCompetitor = it.lastResult?.competitorTwo.orEmpty()
                // For results, the name joins both competitors with " - ", or uses only the
                // non-blank one. If both are blank, the name is blank.
                eventName = when {
                    firstCompetitor.isBlank() -> secondCompetitor
                    secondCompetitor.isBlank() -> firstCompetitor
                    else -> "$firstCompetitor - $secondCompetitor"
                }
            }
        }
        val date = it.title.parseSecondsToMillis()
        val sport = Sport(
            id = it.sportId?.toIntOrNull() ?: 0,
            name = it.sportName.orEmpty(),
            matchCount = null
        )
        val matchStatus = when (matchTypeDto) {
            // Here both the live status code and the line truthiness come from the same marketSpec
            // field.
            MatchType.LIVE -> toEventStatus(it.marketSpec?.toIntOrNull())
            MatchType.LINE -> if (it.marketSpec.isTruthy()) MatchStatus.NORMAL else MatchStatus.SUSPENDED
            MatchType.RESULTS -> MatchStatus.FINISHED
        }
        val scoreTimePeriod = when (matchTypeDto) {
            MatchType.LINE, MatchType.LIVE ->
                parseEvent(
                    listOfNotNull(
                        it.sportCode,
                        it.sportCodeName,
                        it.marketCode,
                        if (useCountryCodeName) it.countryCodeName?.let { code -> if (code.isBlank()) it.countryCode else code }
                        else it.countryCode
                    ), matchTypeDto.isLive()
                )
            // Results have empty text parts, and the score pair comes from lastResult.time. The
            // first try matches a space-delimited n:m, and the fallback matches a bracketed (n:m).
            // For example, "3:1 (1:0)" gives 3 to 1 from the first pattern, while "(2:2)" fails it
            // and gives 2 to 2 from the second.
            MatchType.RESULTS -> {
                MatchInfo(
                    "",
                    extractPair(it.lastResult?.time, "\\s\\d*:\\d*\\s")
                        ?: extractPair(it.lastResult?.time, "\\(\\d*:\\d*\\)"),
                    "",
                    BallOwner.UNKNOWN
                )
            }
        }
        // The championship id prefers requestId. It falls back to categoryId, then to 0, when a
        // value is missing or not a Long.
        val championship = Championship(
            id = it.requestId?.toLongOrNull() ?: it.categoryId?.toLongOrNull() ?: 0,
            name = it.categoryName.orEmpty(),
            comment = "",
            matchesCount = null
        )
        // Here bet_radar_id is always written, as 0L when betId is null, so the key is present for
        // every result record.
        val customAttributes = HashMap<String, Serializable>().apply {
            this["bet_radar_id"] = it.betId ?: 0L
            this["only_single_bet"] = it.specValue.isTruthy()
            this["has_event_center_ufc"] = it.imageMt.isTruthy()
        }
        val event = Match(
            id = id,
            date = date,
            name = eventName,
            type = matchTypeDto,
            sport = sport,
            status = matchStatus,
            team1Name = firstCompetitor,
            team2Name = secondCompetitor,
            matchInfo = scoreTimePeriod,
            championship = championship,
            additionalProperties = customAttributes
        )
        // Only outcomes with odds above 1 are kept. distinctBy then keeps the first stake for each
        // apid, so later outcomes with a repeated apid, including repeated empty ones, are
        // dropped.
        val stakes = it.outcomes?.mapNotNull {
            val odd = parseOdds(it.variant)
            if (odd.valueBigDecimal > BigDecimal.ONE)
                Stake(
                    apid = it.apId.orEmpty(),
                    name = ResultNameBuilder.buildResultName(
                        ruName = it.name.orEmpty(),
                        rareName = it.shown?.takeUnless { shown -> shown.isBlank() } ?: it.name.orEmpty(),
                        totalSuffix = it.index.orEmpty(),
                        totalOrHandicapValue = it.priority.orEmpty()
                    ),
                    maxBet = null,
                    stakeId = it.outcomeId?.toLongOrNull() ?: 0,
                    eventId = null,
                    marketId = it.margin.orEmpty(),
                    // Everything after the first ':' of the apid is the specifier
                    marketData = it.apId?.takeUnless { apId -> apId.isBlank() }?.let {
                        val items = it.split(":")
                        if (items.size > 1) {
                            try {
                                items.subList(1, items.size).joinToString(":")
                            } catch (e: Throwable) {
                                ""
                            }
                        } else ""
                    }.orEmpty(),
                    coefficient = odd,
                    marketGroupId = it.marketGroupId.orEmpty()
                ) else null
        }?.distinctBy { it.apid }.orEmpty()
        MatchWithStakes(event, stakes)
    }
}
