/*
 * Turns a live-matches slice response into a list of base matches, each carrying the matches
 * linked to it, and remembers the last response and its result. mapFromSliceResponse walks every
 * slice and builds a MatchWithStakes for each match with a non-null id and a baseMatchId of zero.
 * For each of those it then gathers, from all slices, the matches whose baseMatchId equals that
 * id. createMatchWithStakes does the per-match conversion of stakes, status, date, sport,
 * championship and score text. The two cached fields change together and are reset only by
 * clearCache, so a caller that wants an equal response mapped afresh must clear first.
 */
package com.welteza.app.mapper.impl

import com.welteza.app.mapper.LiveMatchesMapper
import com.welteza.app.model.BallOwner
import com.welteza.app.model.CoefficientValue
import com.welteza.app.model.DataBundle
import app.drive.Match
import com.welteza.app.model.MatchType
import app.drive.Championship
import app.drive.Sport
import app.mapping.parseEvent
import com.welteza.app.model.MatchStatus
import com.welteza.app.model.MatchWithStakes
import com.welteza.app.model.MatchWithStakesAndLinkedMatches
import com.welteza.app.model.Stake
import com.welteza.app.util.get
import com.welteza.app.util.getBigDecimalOrDefault
import com.welteza.app.util.getForUI
import com.welteza.app.util.getKazakhBoolean
import com.welteza.app.util.getTimeWithOffset
import com.work.api_v1.model.NetworkV1Bundle
import com.work.api_v1.model.SliceConcreteSportRequest
import com.work.api_v1.model.SliceResponse

import java.io.Serializable
import java.math.BigDecimal

class LiveMatchesMapperImpl : LiveMatchesMapper {

    /**
     * Last response list that was mapped; each new response is compared to it by equality so an
     * unchanged one is not mapped again.
     */
    private var cachedSliceResponse: List<SliceResponse> = listOf()
    /**
     * Result built from cachedSliceResponse, returned unchanged while the incoming response stays
     * equal.
     */
    private var cachedMatchWithStakesAndLinkedMatches: List<MatchWithStakesAndLinkedMatches> = listOf()

    override fun clearCache() {
        cachedSliceResponse = listOf()
        cachedMatchWithStakesAndLinkedMatches = listOf()
    }

    override fun mapFromSliceResponse(bundle: NetworkV1Bundle<SliceConcreteSportRequest, List<SliceResponse>>): DataBundle<List<MatchWithStakesAndLinkedMatches>> {
        // An equal response, including an empty list on the first call against the initial empty
        // cache, returns the cached result with hasChanges false.
        if (bundle.response == cachedSliceResponse) {
            return DataBundle(
                hasChanges = false,
                data = cachedMatchWithStakesAndLinkedMatches,
            )
        }

        val list: MutableList<MatchWithStakesAndLinkedMatches> = mutableListOf()
        bundle.response.forEach { sliceResponse ->
            sliceResponse.matches?.filter { it.id != null }?.forEach { match ->
                if (match.baseMatchId.get() == 0L) {
                    // Only matches whose baseMatchId reads as 0 become top-level entries, and they
                    // take sport and championship from the slice they sit in.
                    val matchWithStakes = createMatchWithStakes(bundle.request, match,
                        sliceResponse.sportId.get(), sliceResponse.sportName.get(),
                        sliceResponse.id.get(), sliceResponse.champName.getForUI(),
                        isSynthetic = false,
                    )

                    val matchesWithStakes: MutableList<MatchWithStakes> = mutableListOf()
                    // Every slice is scanned again for each base match, so a linked match is found
                    // even when it sits under another sport or championship; it keeps its own
                    // slice's sport and championship and is flagged synthetic.
                    bundle.response.forEach { sr ->
                        sr.matches?.filter { it.baseMatchId == match.id }?.forEach { m ->
                            matchesWithStakes.add(createMatchWithStakes(bundle.request, m,
                                sr.sportId.get(), sr.sportName.get(),
                                sr.id.get(), sr.champName.getForUI(),
                                isSynthetic = true,
                            ))
                        }
                    }

                    list.add(MatchWithStakesAndLinkedMatches(matchWithStakes, matchesWithStakes))
                }
            }
        }

        // The cache is written only after the full pass, so an exception during mapping leaves the
        // previous response and result in place.
        cachedSliceResponse = bundle.response
        cachedMatchWithStakesAndLinkedMatches = list

        return DataBundle(
            hasChanges = true,
            data = cachedMatchWithStakesAndLinkedMatches,
        )
    }


    private fun createMatchWithStakes(
        request: SliceConcreteSportRequest,
        match: SliceResponse.Match,
        sportId: Int,
        sportName: String?,
        champId: Long,
        champName: String?,
        isSynthetic: Boolean,
    ): MatchWithStakes {
        val stakes: MutableList<Stake> = mutableListOf()

        // Stakes keep their response order; the value is converted through its string form with
        // BigDecimal.ZERO passed as the fallback, and fullName and shortName both prefer nameUTF8
        // over name.
        match.stakes?.forEach { stake ->
            stakes.add(Stake(
                apid = stake.apid.get(),
                group = stake.group.get(),
                maxBet = null,
                fullName = (stake.nameUTF8 ?: stake.name).getForUI(),
                shortName = (stake.nameUTF8 ?: stake.name).getForUI(),
                categoryName = "",
                nameAddition = stake.nameAddition.getForUI(),
                nameOfCoefficient = stake.nameOfCoefficient.getForUI(),
                coefficientValue = CoefficientValue(
                    value = stake.value?.toString().getBigDecimalOrDefault(BigDecimal.ZERO),
                    fractionalValue = stake.fractionalValue.get(),
                )
            ))
        }

        // A liveMatchStatus that is missing or not an integer maps as status 0. The bet radar id,
        // the single-bets flag and the synthetic flag go into the additional properties.
        val m = Match(
            id = match.id.get(),
            type = MatchType.LIVE,
            name = match.name.getForUI(),
            team1Name = match.team1Name.getForUI(),
            team2Name = match.team2Name.getForUI(),
            status = MatchStatus.liveMatchStatusFromInt(match.liveMatchStatus?.toIntOrNull() ?: 0),
            date = match.time.getTimeWithOffset(request),
            sport = Sport(sportId, sportName.get(), null),
            championship = Championship(champId, champName.get(), "", null),
            matchInfo = parseEvent(
                listOf(match.score, match.scoreComment, match.matchComment, match.additionalComment), true
            ).copy(ballOwner = BallOwner.UNKNOWN),
            additionalProperties = hashMapOf<String, Serializable>(
                "only_single_bet" to match.specVal.getKazakhBoolean(),
                "bet_radar_id" to match.betRadarId.get(),
                "is_synthetic" to isSynthetic,
            ),
        )

        // keep only the first stake for each apid
        val distinctStakes = HashSet<String?>()
        // HashSet.add returns false for an apid already seen, so the filter drops later duplicates
        // while the surviving stakes stay in their original order.
        return MatchWithStakes(m, stakes.filter { distinctStakes.add(it.apid) })
    }
}
