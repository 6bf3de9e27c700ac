/*
 * Turns v1 network bundles into app models for three cases: the stakes of one match, the matches
 * of a championship, and search results. Every path that builds a Match ends in createMatch, which
 * folds flat response fields into a Match with sport, championship, match info and a property map.
 * mapFromStakesResponse builds the main match, then the selected event's match, then event tabs
 * and stake categories. mapFromMatchesResponse runs createMatchWithStakes for each match with the
 * championship-level sport and champ, and mapFromSearchMatchesResponse groups region-filtered
 * search items by sport. The class holds no state, so calls can come in any order.
 */
package com.welteza.app.mapper.impl

import com.welteza.app.mapper.MatchesMapper
import com.welteza.app.model.BallOwner
import com.welteza.app.model.BaseMatch
import com.welteza.app.model.Category
import com.welteza.app.model.CategoryWithStakes
import com.welteza.app.model.CoefficientValue
import com.welteza.app.model.DataFilter
import app.drive.Match
import com.welteza.app.model.MatchStakes
import com.welteza.app.model.MatchStatus
import com.welteza.app.model.MatchTab
import com.welteza.app.model.MatchType
import com.welteza.app.model.MatchWithStakes
import com.welteza.app.model.MatchWithStakesAndLinkedMatches
import com.welteza.app.model.SearchMatchesBundle
import com.welteza.app.model.Sport
import com.welteza.app.model.Stake
import com.welteza.app.model.addProperty
import com.welteza.app.model.betRadarId
import app.drive.Championship
import app.drive.MatchInfo
import app.drive.Sport as MatchSport
import app.mapping.parseEvent
import com.welteza.app.util.get
import com.welteza.app.util.getBigDecimalOrDefault
import com.welteza.app.util.getForUI
import com.welteza.app.util.getKazakhBoolean
import com.welteza.app.util.getTimeWithOffset
import com.welteza.app.util.getTimeWithoutOffset
import com.work.api_v1.model.MatchesRequest
import com.work.api_v1.model.MatchesResponse
import com.work.api_v1.model.NetworkV1Bundle
import com.work.api_v1.model.SearchMatchesRequest
import com.work.api_v1.model.SearchMatchesResponse
import com.work.api_v1.model.StakesRequest
import com.work.api_v1.model.StakesResponse

import java.io.Serializable
import java.math.BigDecimal

class MatchesMapperImpl : MatchesMapper {

    /**
     * Dates of the main match and of each tab depend on bundle.request, because getTimeWithOffset
     * is given the request. The selected event's match is built before the tabs, because every tab
     * takes its sport id from that match.
     */
    override fun mapFromStakesResponse(
        isLive: Boolean,
        bundle: NetworkV1Bundle<StakesRequest, StakesResponse>
    ): MatchStakes {
        val response = bundle.response
        // Live matches take status from an integer and line matches from a boolean. Only live
        // info reads a score out of the text.
        val mainMatch = createMatch(
            id = response.matchId?.toLongOrNull().get(),
            isLive = isLive,
            name = response.matchName.getForUI(),
            team1Name = response.team1Name.getForUI(),
            team2Name = response.team2Name.getForUI(),
            status = if (isLive) MatchStatus.liveMatchStatusFromInt(response.liveMatchStatus?.toIntOrNull())
            else MatchStatus.lineMatchStatusFromBoolean(response.lineMatchStatus.getKazakhBoolean()),
            date = response.matchTime?.toLongOrNull().getTimeWithOffset(bundle.request),
            sportId = response.sportId?.toIntOrNull().get(),
            sportName = response.sportName.get(),
            champId = response.champId?.toLongOrNull().get(),
            champName = response.champName.getForUI(),
            info = parseEvent(listOf(response.score, response.matchComment), isLive),
            ballOwner = BallOwner.create(response.ball),
            hasStakes = response.specVal.getKazakhBoolean(),
            betRadarId = response.betRadarId?.toLongOrNull().get(),
            hasMediaInfo = true
        )

        /**
         * создаем матч для выбранного события
         */
        val matchForSelectedEvent = response.statistic?.baseMatch?.let {
            // When the base match has the same id as the main match, the main match is reused with
            // has_media_info set to false and no second match is built. Otherwise a new match
            // copies status, sport, championship id, ball owner and bet radar id from the main
            // match, and takes only names, date, championship name and info from the base match.
            val correctMatch = if (it.id?.toLongOrNull().get() == mainMatch.id) mainMatch.addProperty(HAS_MEDIA_INFO to false)
            else {
                // The base match date goes through getTimeWithoutOffset, not the request-bound
                // getTimeWithOffset used for the main match. A missing or non-numeric date falls
                // back to mainMatch.date, which has already been converted.
                val newMatchDate = it.date?.toLongOrNull()?.let { timeMillis ->
                    timeMillis.getTimeWithoutOffset()
                } ?: mainMatch.date

                val team1name = it.firstTeam.get()
                val team2name = it.secondTeam.get()
                // Both teams give "A - B". If either name is blank, the other name alone is used, so
                // "" and "B" give "B", and "A" and "" give "A".
                val correctMatchName =
                    if (team1name.isBlank() || team2name.isBlank()) team2name.ifBlank { team1name }
                    else "$team1name - $team2name"

                // A match built here always has hasStakes false and has_media_info true, whatever
                // the main match holds.
                createMatch(
                    id = it.id?.toLongOrNull().get(),
                    isLive = isLive,
                    name = correctMatchName,
                    team1Name = team1name,
                    team2Name = team2name,
                    status = mainMatch.status,
                    date =  newMatchDate,
                    sportId = mainMatch.sportId,
                    sportName = mainMatch.sport.name,
                    champId = mainMatch.champId,
                    champName = it.champ.get(),
                    info = parseEvent(listOf(it.result, it.comment), isLive),
                    ballOwner = mainMatch.matchInfo.ballOwner,
                    hasStakes = false,
                    betRadarId = mainMatch.betRadarId,
                    hasMediaInfo = true
                )
            }

            // If statistic or its base match is null, the elvis operator yields the main match
            // with has_media_info false, the same result as the matching-id case.
            correctMatch
        } ?: mainMatch.addProperty(HAS_MEDIA_INFO to false)

        /**
         * создаем табы событий для матча
         */
        val matchesTab = mutableListOf<MatchTab>()
        // Every tab, linked ones included, gets the type derived from isLive; a linked match never
        // gets a type of its own.
        val matchTabMainType = MatchType.ofBoolean(isLive)
        // Int.MIN_VALUE is the smallest Int, so no linked order can sort before this tab. If a
        // linked order is also Int.MIN_VALUE, sortedBy is stable and this tab still comes first
        // because it was added first. Event type "0" marks this tab.
        matchesTab.add(
            MatchTab(
                matchId = matchForSelectedEvent.id,
                matchType = matchTabMainType,
                sportId = matchForSelectedEvent.sportId,
                order = Int.MIN_VALUE,
                eventTypeId = "0",
                eventTypeDefaultName = ""
            )
        )
        response.statistic?.linkedMatches?.forEach {
            // Linked entries whose event type is "0" are skipped because that id already belongs
            // to the main tab. Kotlin's != on Strings compares content, so a null eventTypeId
            // passes this check.
            if (it.eventTypeId != "0") {
                // Each linked tab points at its own match id, while its sport id comes from the
                // selected event's match.
                matchesTab.add(
                    MatchTab(
                        matchId = it.matchId?.toLongOrNull().get(),
                        matchType = matchTabMainType,
                        sportId = matchForSelectedEvent.sportId,
                        order = it.order?.toIntOrNull().get(),
                        eventTypeId = it.eventTypeId,
                        eventTypeDefaultName = it.name
                    )
                )
            }
        }

        /**
         * создаем категории, которые содержат список ставок
         */
        val categoriesWithStakes = response.categories?.map { responseCategory ->
            val category = Category(
                responseCategory.categoryId?.toIntOrNull().get(),
                responseCategory.categoryName.get()
            )
            // A category with null stakes gets an empty list, and null categories give an empty
            // result. Each stake copies its category's name, and its value is parsed with zero as
            // the default.
            val stakes = responseCategory.stakes?.map { responseStake ->
                Stake(
                    apid = responseStake.apId.get(),
                    group = responseStake.group?.toIntOrNull().get(),
                    maxBet = null,
                    fullName = responseStake.stakeName.get(),
                    shortName = responseStake.originalName.get(),
                    categoryName = category.name,
                    nameAddition = "",
                    nameOfCoefficient = "",
                    coefficientValue = CoefficientValue(
                        value = responseStake.value.getBigDecimalOrDefault(BigDecimal.ZERO),
                        fractionalValue = responseStake.fractionalValue.get()
                    ),
                )
            }.orEmpty()

            CategoryWithStakes(category, stakes)
        }.orEmpty()

        // Tabs are sorted by ascending order, with the main tab first.
        // The stakes are the main match's: it is the linked match of the selected event's base.
        return MatchStakes(
            baseMatch = matchForSelectedEvent,
            linkedMatch = mainMatch,
            matchesTabs = matchesTab.sortedBy { it.order },
            categories = categoriesWithStakes
        )
    }

    /**
     * Returns one entry per response match, in response order, each with an empty linked-match
     * list. A null matches list gives an empty result.
     */
    override fun mapFromMatchesResponse(
        isLive: Boolean,
        bundle: NetworkV1Bundle<MatchesRequest, MatchesResponse>
    ): List<MatchWithStakesAndLinkedMatches> {
        val result = mutableListOf<MatchWithStakesAndLinkedMatches>()

        val response = bundle.response
        // Sport and championship are read once at the response level and passed to every match, so
        // all the returned matches share them.
        val sportId = response.sportId.get()
        val sportName = response.sportName.get()
        val champId = response.id.get()
        val champName = response.champName.getForUI()

        response.matches?.forEach {
            val matchWithStakes = createMatchWithStakes(
                request = bundle.request,
                match = it,
                isLive = isLive,
                sportIdForMatch = sportId,
                sportNameForMatch = sportName,
                champIdForMatch = champId,
                champNameForMatch = champName
            )

            // связанные матчи здесь не заполняются
            val linkedMatches = listOf<MatchWithStakes>()

            result.add(MatchWithStakesAndLinkedMatches(matchWithStakes, linkedMatches))
        }

        return result
    }

    /**
     * Items are filtered by region first, then grouped by sport. Sport groups keep the order in
     * which their sports first appear, and matches keep their item order within each group.
     */
    override fun mapFromSearchMatchesResponse(bundle: NetworkV1Bundle<SearchMatchesRequest, SearchMatchesResponse>): SearchMatchesBundle {
        val searchMatchesResponse = bundle.response

        val resultItems = mutableListOf<Pair<Sport, MutableList<BaseMatch>>>()

        searchMatchesResponse.items.orEmpty()
            // оставляем матчи без регионов или с регионом фильтра поиска
            .filter {
                val regionString = it.regions.get()
                val regions = regionString.split(",")
                // An item is kept when its regions string is empty or one of its comma-separated
                // parts equals the search filter key. For example, "a,b" is kept only when the key
                // is "a" or "b". Parts are not trimmed, so in "a, b" the second part is " b".
                regionString.isEmpty() || regions.isEmpty() || regions.contains(DataFilter.SEARCH_MATCHES_FILTER.key)
            }
            .forEach {
                // The lookup needs a non-null sportId. An item with a null sportId never matches
                // an existing group, so each such item opens a new Sport group of its own. The
                // search over groups is linear and runs once per item.
                var sportItem = resultItems.firstOrNull { resultItem -> it.sportId != null && (resultItem.first.id == it.sportId) }
                if (sportItem == null) {
                    sportItem = Pair(
                        Sport(
                            id = it.sportId.get(),
                            name = it.sportName.get(),
                            matchCount = null,
                            isLive = false
                        ),
                        mutableListOf()
                    )
                    resultItems.add(sportItem)
                }

                sportItem.second.add(
                    BaseMatch(
                        id = it.matchId.get(),
                        sportId = it.sportId.get(),
                        name = it.matchName.get(),
                        isLive = it.type.equals("live", true),
                        champName = it.champName.get(),
                        date = it.date.getTimeWithOffset(bundle.request)
                    )
                )
            }

        return SearchMatchesBundle(
            items = resultItems.map { SearchMatchesBundle.Item(sport = it.first, matches = it.second) }
        )
    }

    /**
     * Stakes are collected first, then the match is built, and finally repeated apids are dropped
     * from the stakes.
     */
    private fun createMatchWithStakes(
        request: MatchesRequest,
        match: MatchesResponse.Match,
        isLive: Boolean,
        sportIdForMatch: Int,
        sportNameForMatch: String,
        champIdForMatch: Long,
        champNameForMatch: String
    ): MatchWithStakes {
        val stakesList = mutableListOf<Stake>()

        match.stakes?.forEach {
            val group = it.group.get()
            // nameUTF8 is preferred, and name is used only when nameUTF8 is null. The same text
            // fills both fullName and shortName.
            val nameUtf8 = it.nameUTF8 ?: it.name
            stakesList.add(
                Stake(
                    apid = it.apid.get(),
                    fullName = nameUtf8.getForUI(),
                    shortName = nameUtf8.getForUI(),
                    categoryName = "",
                    group = group,
                    maxBet = null,
                    nameAddition = it.nameAddition.getForUI(),
                    nameOfCoefficient = it.nameOfCoefficient.getForUI(),
                    coefficientValue = CoefficientValue(
                        value = it.value?.toString().getBigDecimalOrDefault(BigDecimal.ZERO),
                        fractionalValue = it.fractionalValue.get()
                    ),
                )
            )
        }


        val baseMatch = createMatch(
            id = match.id.get(),
            isLive = isLive,
            name = match.name.getForUI(),
            team1Name = match.team1Name.getForUI(),
            team2Name = match.team2Name.getForUI(),
            status = if (isLive) MatchStatus.liveMatchStatusFromInt(match.liveMatchStatus?.toIntOrNull() ?: 0)
            else MatchStatus.lineMatchStatusFromInt(match.lineMatchStatus.get()),
            date = match.time.getTimeWithOffset(request),
            sportId = sportIdForMatch,
            sportName = sportNameForMatch,
            champId = champIdForMatch,
            champName = champNameForMatch,
            info = parseEvent(listOf(match.score, match.scoreComment, match.matchComment), isLive),
            ballOwner = BallOwner.UNKNOWN,
            hasStakes = match.specVal.getKazakhBoolean(),
            betRadarId = match.betRadarId.get(),
            hasMediaInfo = false
        )


        // filter out duplicate stakes by id
        val seenIds = HashSet<String?>()
        // HashSet.add returns true only on the first insertion of a value, so the filter keeps the
        // first stake for each apid. For example, apids a, b, a keep the first a and b.
        val filteredStakes = stakesList.filter { seenIds.add(it.apid) }

        return MatchWithStakes(
            match = baseMatch,
            stakes = filteredStakes,
        )
    }

    /**
     * Builds a match from the flat fields of the v1 responses: sport and championship become their
     * objects, the ball owner goes into the match info, and the bet radar id, the single-bets flag
     * and the media flag into the additional properties.
     */
    private fun createMatch(
        id: Long,
        isLive: Boolean,
        name: String,
        team1Name: String,
        team2Name: String,
        status: MatchStatus,
        date: Long,
        sportId: Int,
        sportName: String,
        champId: Long,
        champName: String,
        info: MatchInfo,
        ballOwner: BallOwner,
        hasStakes: Boolean,
        betRadarId: Long,
        hasMediaInfo: Boolean
    ): Match = Match(
        id = id,
        date = date,
        name = name,
        type = MatchType.ofBoolean(isLive),
        sport = MatchSport(sportId, sportName, null),
        status = status,
        team1Name = team1Name,
        team2Name = team2Name,
        matchInfo = info.copy(ballOwner = ballOwner),
        championship = Championship(champId, champName, "", null),
        additionalProperties = hashMapOf<String, Serializable>(
            "bet_radar_id" to betRadarId,
            "only_single_bet" to hasStakes,
            HAS_MEDIA_INFO to hasMediaInfo
        )
    )

    /**
     * The has_media_info key is shared by createMatch and the addProperty calls in
     * mapFromStakesResponse, so both write the same map entry.
     */
    private companion object {
        const val HAS_MEDIA_INFO = "has_media_info"
    }
}
