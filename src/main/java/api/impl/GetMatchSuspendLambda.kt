/*
 * Loads one match through matchApi and builds a FullMatch from four parts: the event mapped by
 * toEvent, a displayed Match, a sorted tab list and the market groups. A statistic may name a base
 * match whose id is missing or differs from the requested id. In that case the displayed Match is
 * rebuilt from the base match's teams, state and details, and keeps the mapped event's date and
 * championship id. A match whose championship and sport ids are both 0 or both 1 is rejected with
 * BrokenMatchException.
 */
package api.impl

import api.request.LiveMatchRequest
import app.drive.FullMatch
import app.drive.Match
import com.welteza.app.model.MatchStatus
import app.drive.MatchTab
import com.welteza.app.model.MatchType
import app.drive.Sport
import app.mapping.OrderComparator
import app.mapping.parseEvent
import app.mapping.toEvent
import app.mapping.toMarketGroups
import app.bet.toEventStatus
import app.util2.isTruthy
import app.utils.math.requireValue
import com.work.api.exception.BrokenMatchException

class GetMatchSuspendLambda(
        private val api: MatchApiImpl,
        private val isLiveMatch: Boolean
) {

    suspend operator fun invoke(request: LiveMatchRequest, id: String): FullMatch {
        val matchResponseOuter = requireValue(api.matchApi.getMatch(request, id))
        val timeShift = request.timeShift
        // Decides whether the category code replaces the country code, both in toEvent and in the
        // event details below.
        val isLogoId = api.config.isChampComment2Allowed

        // A missing or unparsable sport id becomes 0. Together with a championship id of 0, this
        // leads to BrokenMatchException at the end.
        val sportId = matchResponseOuter.sportId?.toIntOrNull() ?: 0
        val sportName = matchResponseOuter.sportName ?: ""
        val sport = Sport(id = sportId, name = sportName, matchCount = null)
        val id2 = matchResponseOuter.matchId?.toLongOrNull() ?: 0L
        val matchType = if (isLiveMatch) MatchType.LIVE else MatchType.LINE
        val baseMatchesMin = matchResponseOuter.statistic?.baseMatches
        // When there is no base match, or it has no id, the first tab points at the requested
        // match itself.
        val baseMatchesId = baseMatchesMin?.matchId ?: id2

        val matchTabs = ArrayList<MatchTab>().apply {
            // The base tab is inserted first, with event type "0" and order Int.MIN_VALUE, the
            // smallest Int.
            add(MatchTab(Int.MIN_VALUE, baseMatchesId, "0", ""))

            matchResponseOuter.statistic?.linkedEvents?.forEach {
                // Linked events of type "0" are skipped, so the base tab is the only tab of that
                // type.
                if (it.eventTypeId != "0") {
                    // A missing or non-numeric order becomes 0: "3" gives 3, "x" gives 0.
                    val order = it.order?.toIntOrNull() ?: 0

                    val matchId3 = it.matchId?.toLongOrNull() ?: 0L
                    add(MatchTab(order, matchId3, it.eventTypeId, it.name))
                }
            }

            // Sorting is skipped when only the base tab exists.
            if (size > 1) sortWith(OrderComparator())
        }

        val oldEvent: Match
        val match: Match

        // If the requested id is 100 and the base id is 100, the else branch runs. A base id of
        // 200 or null takes this branch.
        if (baseMatchesMin != null && (baseMatchesMin.matchId == null || baseMatchesMin.matchId != id2)) {
            oldEvent = matchResponseOuter.toEvent(sport, id2, timeShift, matchType, isLogoId)

            val firstName = baseMatchesMin.firstTeam.orEmpty()
            val secondName = baseMatchesMin.secondTeam.orEmpty()
            // A blank name leaves just the other one: "A" and "" gives "A", "A" and "B" gives "A -
            // B", and two blank names give "".
            val matchName = when {
                firstName.isBlank() -> secondName
                secondName.isBlank() -> firstName
                else -> "$firstName - $secondName"
            }
            val matchId4 = baseMatchesMin.matchId
            // A base match without an id is shown with id 0.
            val matchId5 = matchId4 ?: 0L
            // For live matches, toEventStatus maps the state parsed as an Int, and a non-numeric
            // state is passed as null. Line matches are NORMAL when the state is truthy and
            // SUSPENDED otherwise.
            val status = if (isLiveMatch) toEventStatus(baseMatchesMin.matchState?.toIntOrNull()) else if (baseMatchesMin.matchState.isTruthy()) MatchStatus.NORMAL else MatchStatus.SUSPENDED


            val result = baseMatchesMin.result
            val comment = baseMatchesMin.comment
            // A blank category code falls back to the country code
            val countryCode = if (isLogoId) {
                // A null category code yields null here, so only a blank one falls back.
                matchResponseOuter.categoryCode?.let { if (it.isBlank()) matchResponseOuter.countryCode else it }
            } else {
                matchResponseOuter.countryCode
            }
            // Nulls among result, comment and country code are dropped before parsing, so the list
            // holds zero to three items.
            val eventDetails = parseEvent(listOfNotNull(result, comment, countryCode), isLiveMatch)

            // Keeps the mapped event's championship, id included, and only swaps in the base
            // match's name when it is present.
            val championship = oldEvent.championship.copy(name = baseMatchesMin.championName ?: oldEvent.championship.name)

            val betRadarId = baseMatchesMin.betRadarId?.toLongOrNull()
            val specValue = matchResponseOuter.specValue.isTruthy()
            val hasEventCenterUfc = baseMatchesMin.imageMt.isTruthy()


            val extra = HashMap<String, java.io.Serializable>()

            // betRadarId is stored only when the text parses as a Long.
            betRadarId?.let { extra["bet_radar_id"] = it }
            specValue?.let { extra["only_single_bet"] = it }
            hasEventCenterUfc?.let { extra["has_event_center_ufc"] = it }

            // The date comes from the mapped event; id, name, teams, status and details come from
            // the base match.
            match = Match(
                id = matchId5,
                date = oldEvent.date,
                name = matchName,
                type = matchType,
                sport = sport,
                status = status,
                team1Name = firstName,
                team2Name = secondName,
                matchInfo = eventDetails,
                championship = championship,
                additionalProperties = extra
            )
        } else {
            oldEvent = matchResponseOuter.toEvent(
                sport = sport,
                id = id2,
                timeOffset = timeShift,
                matchType = matchType,
                useCategoryCode = isLogoId
            )
            // With no separate base match, both Match positions of FullMatch hold the same object.
            match = oldEvent
        }

        val fullEvent = FullMatch(oldEvent, match, matchTabs,
                matchResponseOuter.toMarketGroups()
        )

        // Placeholder sport/championship ids mark a match that cannot be shown
        val champId = fullEvent.match.championship.id
        val sportId1 = fullEvent.match.sport.id
        // Both ids must match the pair to reject: championship 0 with sport 5 passes.
        if (champId == 0L && sportId1 == 0) {
            throw BrokenMatchException()
        }
        if (champId == 1L && sportId1 == 1) {
            throw BrokenMatchException()
        }
        return fullEvent
    }
}
