/*
 * Fetches match data from a Retrofit service and turns the replies into app match, stake and
 * championship models. Each public method passes makeRequestNotAuth two pieces: a builder for the
 * request object, which carries the client token and retry counters, and a lambda that gets that
 * request plus a language value, calls matchRetrofitApi and maps the reply. Some methods hand
 * these pieces to separate mapper and continuation classes that receive this instance, and the
 * rest inline them. The firstRequest flag is state shared across calls and decides whether a
 * live-matches request sends the metrics header.
 */
package api.impl

import api.MatchRetrofitApi
import api.request.ItemRequest
import api.request.LiveSportRequest
import api.request.MatchIdsListRequest
import api.request.MatchIdsRequest
import api.request.MatchListRequest
import app.api2.ApiV1Config
import app.api2.Labeled
import app.bet.adjustedTimeMillis
import app.bet.parseOdds
import app.bet.toEventStatus
import app.drive.Championship
import app.drive.ChampionshipMatches
import app.drive.LiveMatches
import app.drive.Match
import com.welteza.app.model.MatchStatus
import com.welteza.app.model.MatchType
import app.drive.MatchTypeWrapper
import app.drive.MatchWithStakes
import app.drive.Sport
import app.drive.Stake
import app.drive.FullMatch
import app.drive.MatchResult2
import app.mapping.RawEventMapper.mapEvents
import app.mapping.RawEventMapper.mapMarket
import app.mapping.RawEventMapper.mapOutcomes
import app.mapping.ResultNameBuilder.buildResultName
import app.mapping.parseEvent
import app.mapping.toScoreResult
import app.util2.isTruthy
import app.utils.math.requireValue
import app.utils.math.valueOrDefault
import java.math.BigDecimal
import network.auth.AuthErrorHandler
import network.storage.HttpDataStorage

/**
 * Storage, config, provider and the 401 handler go to BaseApiImpl. The Retrofit interface is kept
 * as a property so the request helpers built with this instance can reach it.
 */
public class MatchApiImpl(config: ApiV1Config, provider: Labeled, error401Handler: AuthErrorHandler, httpDataStorage: HttpDataStorage, val matchRetrofitApi: MatchRetrofitApi) : BaseApiImpl(httpDataStorage, config, provider, error401Handler) {
    /** The Retrofit interface under the name the request helpers use. */
    val matchApi: MatchRetrofitApi get() = matchRetrofitApi


    /**
     * While false, the next getLiveMatchesBySport call sets it to true and attaches
     * config.googleMetricsHeader. Later live calls send null instead.
     */
    var firstRequest = false

    /**
     * Each pair is turned into text by PairToStringMapper and joined into one bracketed,
     * comma-separated list. Empty input returns an empty list without a request, and a reply with
     * null data also yields an empty list.
     */
    public suspend fun getMatchesTypes(matches: List<Pair<Long, Int>>): List<MatchTypeWrapper> {
        if (matches.isEmpty()) return emptyList()
        return makeRequestNotAuth(
            { MatchIdsListRequest(
                matches.joinToString(prefix = "[", postfix = "]", separator = ",", transform = PairToStringMapper()),
                clientToken,
                retryCount,
                retryLimit
            ) },
            { req, lang -> matchRetrofitApi.getMatchesTypes(req, lang).data?.map { it.toScoreResult() } ?: emptyList() }
        )
    }

    public suspend fun getMatchesForCategory(date: String, sport: Sport): List<Match> = makeRequestNotAuth(ResultsDateMapper(date, sport, this), ResultsByDateContinuation(this, sport))

    public suspend fun getMatchesByQuery(query: String): List<MatchWithStakes> = makeRequestNotAuth(NameMapper(query, this), SearchMatchesCoroutine(this)::invoke)

    /**
     * dotaMode is sent as 1 or 0 and also switches the mapping below between live and line rules.
     */
    public suspend fun getChampionshipMatches(sportId: Int?, dotaMode: Boolean, champId: Int, timeShift: Long): ChampionshipMatches =
        makeRequestNotAuth(
            { MatchListRequest(sportId, if (dotaMode) 1 else 0, champId, timeShift, clientToken, retryCount, retryLimit) },
            { req, lang ->
                val response = requireValue(matchRetrofitApi.getChampionshipMatches(req, lang))
                val shift = req.timeShift
                // When true, alternative comments replace the plain ones for both the championship
                // and each match.
                val useAlt = isChampComment2Allowed
                val matches = arrayListOf<MatchWithStakes>()

                val sportInfo = Sport(response.sportId ?: 0, response.sportName ?: "", null)
                // The id is parsed from idText, then from idFallback, and is 0 if neither parses.
                // With useAlt set, a blank commentAlt falls back to comment, but a null commentAlt
                // gives "" even when comment is present.
                val champInfo = Championship(
                    id = response.idText?.toLongOrNull() ?: response.idFallback?.toLongOrNull() ?: 0,
                    name = response.name ?: "",
                    comment = if (useAlt) response.commentAlt?.let { if (it.isBlank()) response.comment else it } ?: "" else response.comment ?: "",
                    matchesCount = null
                )

                response.matches.orEmpty().forEach { apiMatch ->
                    val stakes = arrayListOf<Stake>()
                    apiMatch.markets.orEmpty().forEach { apiStake ->
                        val odds = parseOdds(apiStake.coefficient)
                        // Only odds strictly above 1 are kept, so 1.00 is dropped and 1.01 is
                        // kept. compareTo ignores scale, so 1.0 and 1.00 count as equal.
                        if (odds.value.compareTo(BigDecimal.ONE) > 0) {
                            val name = apiStake.name ?: ""
                            val apid = apiStake.apid ?: ""
                            // A blank or missing shortValue falls back to the full name.
                            val title = apiStake.shortValue?.takeIf { it.isNotBlank() } ?: name
                            val cat = apiStake.categoryName ?: ""
                            val ct = apiStake.technicalValue ?: ""

                            val fullName = buildResultName(name, title, cat, ct)
                            // A missing or non-numeric stakeId becomes 0.
                            val sId = apiStake.stakeId?.toLongOrNull() ?: 0
                            val mId = apiStake.marketId ?: ""

                            // Everything after the first ':' of the apid
                            val extra = if (!apiStake.apid.isNullOrBlank()) {
                                // Splitting drops the part before the first colon and rejoins the
                                // rest, so "12:34:56" gives "34:56". An apid without a colon gives
                                // "".
                                val parts = apiStake.apid.split(":")
                                if (parts.size > 1) {
                                    try {
                                        parts.subList(1, parts.size).joinToString(":")
                                    } catch (e: Throwable) {
                                        ""
                                    }
                                } else ""
                            } else ""

                            val mGroupId = apiStake.marketGroupId ?: ""

                            stakes.add(
                                Stake(
                                    apid = apid,
                                    name = fullName,
                                    maxBet = null,
                                    stakeId = sId,
                                    eventId = null,
                                    marketId = mId,
                                    marketData = extra,
                                    coefficient = odds,
                                    marketGroupId = mGroupId
                                )
                            )
                        }
                    }

                    // Match times are shifted by the request's timeShift.
                    val evtTime = adjustedTimeMillis(shift, apiMatch.time)
                    val evtId = apiMatch.id ?: 0
                    val evtName = apiMatch.name ?: ""
                    // In dotaMode the match is LIVE and its status comes from liveStatus.
                    // Otherwise only a lineStatus of exactly 0 is NORMAL, and a missing or
                    // non-numeric value counts as SUSPENDED.
                    val evtType = if (dotaMode) MatchType.LIVE else MatchType.LINE
                    val evtStatus = if (dotaMode) {
                        toEventStatus(apiMatch.liveStatus?.toIntOrNull())
                    } else {
                        val ls = apiMatch.lineStatus?.toIntOrNull()
                        if (ls == 0) MatchStatus.NORMAL else MatchStatus.SUSPENDED
                    }

                    val s1 = apiMatch.team1Name ?: ""
                    val s2 = apiMatch.team2Name ?: ""

                    // The comment here uses the same alternative rule as the championship, except
                    // that a null commentAlt passes null rather than "".
                    val infoData = parseEvent(
                        listOf(apiMatch.title, apiMatch.subtitle, apiMatch.details, if (useAlt) apiMatch.commentAlt?.let { if (it.isBlank()) apiMatch.comment else it } else apiMatch.comment),
                        dotaMode
                    )

                    val brId = apiMatch.betRadarId
                    val eqAny = isTruthy(apiMatch.onlySingleBet)
                    val ufcAny = isTruthy(apiMatch.hasEventCenterUfc)
                    // Only flags that have a value are added, so absent fields leave no key in the
                    // map.
                    val meta = HashMap<String, java.io.Serializable>()
                    brId?.let { meta["bet_radar_id"] = it }
                    eqAny?.let { meta["only_single_bet"] = it }
                    ufcAny?.let { meta["has_event_center_ufc"] = it }

                    val match = Match(
                        id = evtId,
                        date = evtTime,
                        name = evtName,
                        type = evtType,
                        sport = sportInfo,
                        status = evtStatus,
                        team1Name = s1,
                        team2Name = s2,
                        matchInfo = infoData,
                        championship = champInfo,
                        additionalProperties = meta
                    )
                    // distinctBy keeps the first stake seen for each id and drops later ones.
                    matches.add(MatchWithStakes(match, stakes.distinctBy { it.id }))
                }
                ChampionshipMatches(sportInfo, matches, champInfo)
            }
        )

    public suspend fun getSportsList(): LiveMatches = makeRequestNotAuth(LiveMatchMapper(this), LiveMatchesSuspendLambda(this))

    public suspend fun getLiveMatchesBySport(sportId: Int): LiveMatches =
        makeRequestNotAuth(
            { LiveSportRequest(sportId, retryCount, retryLimit, clientToken) },
            { req, lang ->
                val hdr = if (!firstRequest) { firstRequest = true; config.googleMetricsHeader } else null
                // A null reply is treated as an empty list before mapping.
                val raw = valueOrDefault(matchRetrofitApi.getLiveMatches(req, lang, hdr), emptyList())
                mapEvents(raw, sportId, req.timeShift, isChampComment2Allowed)
            }
        )

    public suspend fun getMatchesByDate(showDrive: Boolean, time: Long, sportId: Int): FullMatch =
        makeRequestNotAuth(MatchRequestMapper(showDrive, sportId, time, this), GetMatchSuspendLambda(this, showDrive)::invoke)

    /**
     * start and count are passed both to the request mapper and to the response handler.
     */
    public suspend fun getMatchesByTournament(count: Int, start: Long): MatchResult2 =
        makeRequestNotAuth(MatchResultMapper(start, count, this), MatchResultSuspend(this, start, count)::invoke)

    public suspend fun getMatchType(matchId: Long): MatchTypeWrapper = makeRequestNotAuth(
        { ItemRequest(clientToken, retryCount, retryLimit, matchId) },
        { req, lang -> requireValue(matchRetrofitApi.getMatchType(req, lang)).toScoreResult() }
    )

    /**
     * An empty id list returns at once without a request.
     */
    public suspend fun getMatchesByIds(ids: List<Long>): List<MatchWithStakes> = if (ids.isEmpty()) emptyList() else makeRequestNotAuth(MatchIdsRequestMapper(ids, this), GetMatchesContinuation(this))

    /**
     * The id list is serialized as a bracketed, comma-separated list, and dotaMode is sent as 1 or
     * 0.
     */
    public suspend fun getMatches2(dotaMode: Boolean, matches: List<Long>): List<MatchWithStakes> {
        if (matches.isEmpty()) return emptyList()
        return makeRequestNotAuth(
            { MatchIdsRequest(matches.joinToString(prefix = "[", postfix = "]", separator = ",", transform = LongToStringMapper), if (dotaMode) 1 else 0, retryCount, retryLimit, clientToken) },
            { req, lang ->
                val raw = valueOrDefault(matchRetrofitApi.getMatches2(req, lang), emptyList())
                val champAlt = isChampComment2Allowed
                val shift = req.timeShift
                val result = arrayListOf<MatchWithStakes>()

                raw.forEach { event ->
                    event.markets?.forEach { market ->
                        val mId = market.marketId
                        // Markets with a null or zero marketId are skipped. Each remaining market
                        // becomes its own MatchWithStakes, so one event can produce several
                        // entries.
                        if (mId != null && mId.toLong() != 0L) {
                            val sportInfo = Sport(event.sportId ?: 0, event.sportName ?: "", null)
                            // Championship data comes from the event fields; the comment is left
                            // empty and the match count is null.
                            val champInfo = Championship(event.championshipId?.toLongOrNull() ?: 0, event.championshipName ?: "", "", null)
                            val match = mapMarket(market, sportInfo, dotaMode, shift, champInfo, champAlt)
                            result.add(MatchWithStakes(match, mapOutcomes(market)))
                        }
                    }
                }
                // The result keeps the order of events and of markets within each event.
                result
            }
        )
    }
}
