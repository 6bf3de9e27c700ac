/*
 * Loads one page of bet history and turns each raw bet into a HistoryItem that holds an Ordinar,
 * Express or System bet built from its non-bonus events. After the page is built, the matches of
 * items flagged isRealMatch are gathered once per match id and sent to resolveMatchTypes. The
 * returned mapping is applied to every event through applyTypes. historyPage is the state shared
 * by both phases: it is built first and then replaced by a copy only when a non-empty mapping
 * comes back. If the lookup throws or returns nothing, the page from the first phase is returned
 * as is.
 */
package api.impl

import api.request.FilterRequest
import app.bet.emptyIdEntry
import app.bet.parseOdds
import app.bet.roundToTwoPlaces
import app.bet.splitTeams
import app.bet.toBetResult
import app.bet.toFractionalOdds
import app.drive.Bet
import app.drive.BetLimits
import com.welteza.app.model.BetResult
import app.drive.Championship
import app.drive.Coefficient
import app.drive.TimelineDefaults
import app.drive.HistoryItem
import app.drive.HistoryPage
import app.drive.Match
import com.welteza.app.model.MatchStatus
import com.welteza.app.model.MatchType
import app.drive.extractEvents
import app.mapping.applyTypes
import app.util2.isTruthy
import app.util2.parseSecondsToMillis
import com.welteza.app.util.systemMaxWin
import java.math.BigDecimal

class HistoryPageLambda(
    private val api: HistoryApiImpl,
) : suspend (FilterRequest, String) -> HistoryPage {
    override suspend fun invoke(filter: FilterRequest, locale: String): HistoryPage {
        // The value is read directly instead of through requireValue, so a missing history yields
        // an empty page with a zero count rather than an exception.
        val history = api.historyApi.getHistory(filter, locale).value
        // Declared var because the match-type phase below may replace it with a rewritten copy.
        var historyPage =
            if (history == null) {
                HistoryPage(0, listOf())
            } else {
                HistoryPage(
                    count = history.count ?: 0,
                    items =
                        history.betList
                            ?.map { betResponse ->
                                val events = mutableListOf<Bet.Event>()
                                // Running product of every raw event's coefficient, bonus entries
                                // included; a null or unparsable value counts as 1. For example,
                                // values 1.5, 2.0 and one null give 3.0.
                                var totalOddsMultiplier: BigDecimal = BigDecimal.ONE
                                // Holds the coefficient of the last bonus entry seen, or null when
                                // the bet has none; it becomes the Express bonusCoefficient.
                                var lastCoefficient: Coefficient? = null

                                betResponse.events?.forEach { event ->
                                    totalOddsMultiplier =
                                        totalOddsMultiplier.multiply(
                                            event.value?.toBigDecimalOrNull() ?: BigDecimal.ONE,
                                        )
                                    // An entry counts as a bonus when its event id equals the
                                    // fixed id or when its match, event or championship name
                                    // contains the marker text; contains is case-sensitive here.
                                    val isBonus =
                                        event.eventId == "32381" ||
                                            event.matchName?.contains("бонус") == true ||
                                            event.eventName?.contains("бонус") == true ||
                                            event.champName?.contains("бонус") == true
                                    // Parsed before the branch because both the bonus and the
                                    // regular path use it.
                                    val eventCoef = parseOdds(event.value)
                                    if (isBonus) {
                                        // bonus entries only carry the bonus coefficient of the bet
                                        lastCoefficient = eventCoef
                                    } else {
                                        // Missing fields fall back to defaults: match id 0, empty
                                        // names, sport id 0 and a championship with id 0. The
                                        // started flag is stored under "isStarted" in
                                        // additionalProperties so the MatchEntry list below can
                                        // read it back.
                                        val placedMatch =
                                            Match(
                                                id = event.matchId ?: 0L,
                                                date = parseSecondsToMillis(event.matchTime),
                                                name = event.matchName ?: "",
                                                type = MatchType.RESULTS,
                                                sport =
                                                    emptyIdEntry(
                                                        event.sportId ?: 0,
                                                    ),
                                                status = MatchStatus.NORMAL,
                                                team1Name = splitTeams(event.matchName ?: "").first,
                                                team2Name = splitTeams(
                                                    event.matchName ?: "",
                                                ).second,
                                                matchInfo = TimelineDefaults.DEFAULT_EVENT,
                                                championship =
                                                    Championship(
                                                        0L,
                                                        event.champName
                                                            ?: "",
                                                        "",
                                                        null,
                                                    ),
                                                additionalProperties =
                                                    mapOf(
                                                        "isStarted" to
                                                            event.begun.isTruthy(),
                                                    ),
                                            )

                                        // The market id is left empty, and the last positional
                                        // argument is passed as false for every event built here.
                                        val placedBetEvent =
                                            Bet.Event(
                                                id = event.eventId ?: "",
                                                name = event.eventName ?: "",
                                                match = placedMatch,
                                                marketId = "",
                                                coeffNum = event.koefNum,
                                                betResult = toBetResult(event.result),
                                                coefficient = eventCoef,
                                                false,
                                            )
                                        // Only non-bonus entries are added, in response order, so
                                        // the Ordinar, Express and System bets never contain bonus
                                        // entries.
                                        events +=
                                            placedBetEvent
                                    }
                                }
                                // Caps the combined odds at BetLimits.defaultLimit; below the cap
                                // the product is rounded to two places. For example, 1.5 × 2.0 =
                                // 3.0 stays 3.00, while any product above the limit becomes the
                                // limit. Only the Express branch uses this value.
                                val bonusCoef = if (totalOddsMultiplier > BetLimits.defaultLimit) {
                                    BetLimits.defaultLimit.toFractionalOdds()
                                } else {
                                    totalOddsMultiplier.roundToTwoPlaces().toFractionalOdds()
                                }
                                // the bonus id is dropped when it is zero or no bonus state is set
                                val bonusId =
                                    betResponse.bonusId?.takeIf {
                                        // A state of "0" also drops the id, so bonusId 5 with
                                        // state "0" gives null.
                                        it != 0 && betResponse.bonusState != "0" && betResponse.bonusState != null
                                    }
                                // A missing bet id or bet number becomes 0, and a missing type
                                // name becomes an empty string.
                                HistoryItem(
                                    id = betResponse.betId ?: 0L,
                                    betDate =
                                        parseSecondsToMillis(
                                            betResponse.betTimestamp,
                                        ),
                                    betType = betResponse.typeName ?: "",
                                    number = betResponse.betNumber
                                        ?: 0L,
                                    cashOutAllowed = betResponse.cashoutAllowed.isTruthy(),
                                    placedBet =
                                        (
                                            when (betResponse.betTypeCode) {
                                                // Code 1 requires exactly one non-bonus event.
                                                // single() throws on zero or several events, and
                                                // that exception ends the whole invoke.
                                                1 -> {
                                                    Bet.Ordinar(
                                                        event =
                                                            events.single(),
                                                        toPay =
                                                            betResponse.paySum?.toBigDecimal(),
                                                        amount =
                                                            betResponse.totalBet?.toBigDecimalOrNull()
                                                                ?: BigDecimal.ZERO,
                                                        bonusId = bonusId,
                                                        betResult =
                                                            if (betResponse.calcCashoutSum != null) {
                                                                // A non-null cash-out sum overrides the reported
                                                                // result with SOLD; the other two branches apply the
                                                                // same rule.
                                                                BetResult.SOLD
                                                            } else {
                                                                toBetResult(betResponse.result)
                                                            },
                                                    )
                                                }

                                                // Code 2 uses the capped product as its coefficient
                                                // and the last bonus entry's coefficient as the
                                                // bonus coefficient.
                                                2 ->
                                                    Bet.Express(
                                                        events = events,
                                                        coefficient = bonusCoef,
                                                        toPay =
                                                            betResponse.paySum?.toBigDecimal(),
                                                        bonusCoefficient =
                                                            lastCoefficient,
                                                        amount =
                                                            betResponse.totalBet?.toBigDecimalOrNull()
                                                                ?: BigDecimal.ZERO,
                                                        bonusId = bonusId,
                                                        betResult =
                                                            if (betResponse.calcCashoutSum != null) {
                                                                BetResult.SOLD
                                                            } else {
                                                                toBetResult(betResponse.result)
                                                            },
                                                    )
                                                else -> {
                                                    // Every other code, null included, becomes a System
                                                    // bet. Missing sizes default to 0, and systemMaxWin
                                                    // receives the stake, sysCount, sysSize and the
                                                    // coefficient values of the non-bonus events in that
                                                    // order.
                                                    Bet.System(
                                                        k = betResponse.sysSize ?: 0,
                                                        n = betResponse.sysCount ?: 0,
                                                        events = events,
                                                        maxWin =
                                                            systemMaxWin(
                                                                betResponse.totalBet?.toBigDecimalOrNull()
                                                                    ?: BigDecimal.ZERO,
                                                                betResponse.sysCount
                                                                    ?: 0,
                                                                betResponse.sysSize
                                                                    ?: 0,
                                                                events.map { it.coefficient.value },
                                                            ),
                                                        bonusId = bonusId,
                                                        toPay =
                                                            betResponse.paySum?.toBigDecimal(),
                                                        amount =
                                                            betResponse.totalBet?.toBigDecimalOrNull()
                                                                ?: BigDecimal.ZERO,
                                                        betResult =
                                                            if (betResponse.calcCashoutSum != null) {
                                                                BetResult.SOLD
                                                            } else {
                                                                toBetResult(betResponse.result)
                                                            },
                                                    )
                                                }
                                            }
                                        ),
                                    isRealMatch =
                                        // only plain sport bets have their match types resolved
                                        !betResponse.virtual.isTruthy() &&
                                            (betResponse.trueBetId == 0L || betResponse.trueBetId == null) &&
                                            (
                                                betResponse.events?.lastOrNull()?.matchName.isNullOrEmpty() ||
                                                    betResponse.bingo.isTruthy() ||
                                                    betResponse.sportGamesTv.isTruthy() ||
                                                    betResponse.spribe.isTruthy() ||
                                                    events.any {
                                                        // Besides any event with sport id 99, an item is
                                                        // excluded when it is virtual, when trueBetId is set
                                                        // and non-zero, when the last raw event (which may
                                                        // be a bonus entry) has no match name, or when the
                                                        // bingo, sportGamesTv or spribe flag is truthy.
                                                        it.match.sport.id == 99
                                                    }
                                            ).not(),
                                )
                            }.orEmpty(),
                )
            }
        // Built lazily as a sequence and kept only for real-match items, so other bets never reach
        // resolveMatchTypes.
        val matchStatuses: List<MatchStatusApiImpl.MatchEntry> =
            historyPage.items
                .asSequence()
                .filter {
                    it.isRealMatch
                }.flatMap {
                    // extractEvents yields the events of whichever bet variant the item holds, so
                    // Ordinar, Express and System bets all contribute their matches.
                    val extracted = it.placedBet.extractEvents()
                    extracted
                        .asSequence()
                        .map { it.match }
                }.distinctBy { it.id }
                .map {
                    // distinctBy above keeps the first occurrence of each match id, so a match
                    // shared by several bets is sent once. The started flag is read back from
                    // additionalProperties and defaults to false when it is absent or not a
                    // Boolean.
                    MatchStatusApiImpl.MatchEntry(
                        it.sport.id,
                        it.id,
                        it.date,
                        it.additionalProperties["isStarted"] as? Boolean ?: false,
                    )
                }.toList()
        // Any exception from the lookup is turned into an empty mapping, and takeIf then skips the
        // rewrite, so a failed lookup still returns the page built above.
        runCatching {
            api.resolveMatchTypes(matchStatuses)
        }.getOrDefault(mapOf())
            .takeIf { it.isNotEmpty() }
            ?.let { mapping ->
                historyPage =
                    historyPage.copy(
                        items =
                            historyPage.items.map { item ->
                                item.copy(
                                    placedBet =
                                        when (val bet = item.placedBet) {
                                            is Bet.System -> {
                                                // The when names only these three variants and is
                                                // used as a value, so Bet can have no other
                                                // subclasses for this to compile. Each variant is
                                                // copied with every event passed through applyTypes.
                                                bet.copy(
                                                        events =
                                                            bet.events.map { ev ->
                                                                ev.applyTypes(mapping)
                                                            },
                                                    )
                                            }
                                            is Bet.Express -> bet.copy(events = bet.events.map { ev -> ev.applyTypes(mapping) })
                                            is Bet.Ordinar -> bet.copy(event = bet.event.applyTypes(mapping))
                                        },
                                )
                            },
                    )
            }
        // This is either the page from the first phase or its copy with resolved match types.
        return historyPage
    }
}
