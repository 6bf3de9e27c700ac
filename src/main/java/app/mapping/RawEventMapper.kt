package app.mapping

import app.bet.adjustedTimeMillis
import app.bet.parseOdds
import app.bet.toEventStatus
import app.drive.Championship
import app.drive.LiveMatches
import app.drive.Match
import com.welteza.app.model.MatchStatus
import com.welteza.app.model.MatchType
import app.drive.MatchWithStakes
import app.drive.Sport
import app.drive.Stake
import app.match.RawEvent
import app.util2.isTruthy
import java.io.Serializable
import java.math.BigDecimal

/**
 * Builds matches and their stakes from raw events; the only state is per call.
 */
object RawEventMapper {

    /**
     * Emits one MatchWithStakes per qualifying market, in input order. featuredIds holds the ids
     * of markets that some market in any event names through a().
     */
    fun mapEvents(
        events: List<RawEvent>,
        defaultSportId: Int?,
        timezoneOffset: Int,
        isLive: Boolean
    ): LiveMatches {
        val list = mutableListOf<MatchWithStakes>()
        val featuredIds = HashSet<Long>()

        events.forEach { event ->
            event.c()?.forEach { market ->
                val id = market.f()
                // A market needs an id other than 0 and an a() that is null or 0. Markets with a
                // nonzero a() are not emitted themselves.
                if (id != null && id != 0L && (market.a() ?: 0L) == 0L) {

                    // Falls back to the given default sport when the event has none
                    val calculatedSportId = event.d() ?: defaultSportId ?: 0

                    val sport = Sport(calculatedSportId, event.e() ?: "", null)

                    // A missing or non-numeric tournament id becomes 0.
                    val tournamentId = event.b()?.toLongOrNull() ?: 0L
                    val tournamentName = event.a() ?: ""

                    val info = Championship(tournamentId, tournamentName, "", null)

                    val match = mapMarket(market, sport, true, timezoneOffset, info, isLive)

                    val stakes = mapOutcomes(market)
                    list.add(MatchWithStakes(match, stakes))

                    // Scans every market of every event, not just this event's, so the work grows
                    // with the square of the market count.
                    var count = 0
                    events.forEach { sub ->
                        sub.c()?.forEach { if (it.a() == id) count++ }
                    }
                    // A repeated id is stored once because this is a set.
                    if (count > 0) featuredIds.add(id)
                }
            }
        }
        return LiveMatches(list, featuredIds)
    }

    fun mapMarket(
        market: RawEvent.RawMarket,
        sport: Sport,
        isLive: Boolean,
        timezoneOffset: Int,
        info: Championship,
        mergeTotalsAndHandicapsToName: Boolean
    ): Match {
        // A live market takes its status from toEventStatus. A prematch market stays NORMAL only
        // when the status parses to 0. A missing or unparsable status counts as SUSPENDED.
        var eventStatus = MatchStatus.NORMAL
        val statusInt = market.g()?.toIntOrNull()

        if (isLive) {
            eventStatus = toEventStatus(statusInt)
        } else if (statusInt == null || statusInt != 0) {
            eventStatus = MatchStatus.SUSPENDED
        }

        // With merging on, the fourth entry is d(), or c() when d() is blank. A null d() stays
        // null. With merging off, it is always c().
        val score = parseEvent(
            listOf(
                market.k(),
                market.l(),
                market.h(),
                if (mergeTotalsAndHandicapsToName) market.d()?.let { if (it.isBlank()) market.c() else it } else market.c()
            ),
            isLive
        )

        // A parsable j() replaces the championship id; otherwise info.id is kept.
        val finalInfo = info.copy(id = market.j()?.toLongOrNull() ?: info.id)

        // Only present values are put into the extras
        val extras = HashMap<String, Serializable>()
        market.b()?.let { extras["bet_radar_id"] = it }
        market.m().isTruthy()?.let { extras["only_single_bet"] = it }
        market.e().isTruthy()?.let { extras["has_event_center_ufc"] = it }

        return Match(
            id = market.f() ?: 0L,
            date = adjustedTimeMillis(timezoneOffset, market.q()),
            name = market.i() ?: "",
            type = if (isLive) MatchType.LIVE else MatchType.LINE,
            sport = sport,
            status = eventStatus,
            team1Name = market.o() ?: "",
            team2Name = market.p() ?: "",
            matchInfo = score,
            championship = finalInfo,
            additionalProperties = extras
        )
    }

    /**
     * Null outcomes give an empty list. Duplicate ids keep the first stake.
     */
    fun mapOutcomes(market: RawEvent.RawMarket): List<Stake> {
        return market.n()?.mapNotNull { outcome ->
            val coef = parseOdds(outcome.i())
            // Odds of 1 or less are dropped, so 1.00 is skipped and 1.01 is kept.
            if (coef.value <= BigDecimal.ONE) return@mapNotNull null

            val catName = outcome.d() ?: ""
            // A blank or missing h() falls back to the category name.
            val subName = outcome.h()?.takeIf { it.isNotBlank() } ?: catName
            val suffix = outcome.g() ?: ""
            val value = outcome.f() ?: ""

            val name = ResultNameBuilder.buildResultName(catName, subName, suffix, value)

            // Keeps everything after the first colon, so "a:b:c" gives "b:c". No colon, blank or
            // null gives "".
            val extraValue = outcome.a()?.let { path ->
                if (path.isNotBlank()) {
                    path.split(":").let { parts ->
                        if (parts.size > 1) {
                            try {
                                parts.subList(1, parts.size).joinToString(":")
                            } catch (e: Throwable) {
                                ""
                            }
                        } else ""
                    }
                } else ""
            } ?: ""

            Stake(
                outcome.a() ?: "",
                name,
                null,
                outcome.e()?.toLongOrNull() ?: 0L,
                null,
                outcome.c() ?: "",
                extraValue,
                coef,
                outcome.b() ?: ""
            )
        }?.distinctBy { it.id } ?: emptyList()
    }
}
