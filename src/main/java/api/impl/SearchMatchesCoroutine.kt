/*
 * Runs a text search for matches and turns each hit into a MatchWithStakes with no stakes. Hits
 * are filtered by the configured search region against their deep link, then grouped by sport id
 * in first-seen order. The groups are flattened back into one list, so the results come out
 * ordered by sport group, not by the response order.
 */
package api.impl

import api.request.TextSearchRequest
import app.bet.adjustedTimeMillis
import app.bet.splitTeams
import com.welteza.app.model.BallOwner
import app.drive.Championship
import app.drive.Match
import app.drive.MatchInfo
import com.welteza.app.model.MatchStatus
import com.welteza.app.model.MatchType
import app.drive.MatchWithStakes
import app.drive.Sport
import app.match.SearchResult
import app.utils.math.valueOrDefault

class SearchMatchesCoroutine(private val api: MatchApiImpl) {
  suspend operator fun invoke(request: TextSearchRequest, match: String): List<MatchWithStakes> {
    val timeShift = request.timeShift
    val searchPrefix = api.config.searchRegion

    // A failed or empty search falls back to an empty SearchResult, which makes the result an
    // empty list.
    val items = api.matchApi.searchMatches(request, match).valueOrDefault(SearchResult())
      .search.orEmpty()
      .filter { searchItem ->
        val dl = searchItem.deepLink.orEmpty()
        // A hit passes when the region or its deep link is blank, or when the region equals one
        // comma-separated part of the link. For example, region "a" passes link "b,a" and fails
        // link "b".
        val allow =
          if (searchPrefix.isBlank() || dl.isBlank()) true
          else dl.split(",").takeIf { it.isNotEmpty() }?.contains(searchPrefix) ?: true
        allow
      }

    // A list of pairs keeps the sport groups in first-appearance order. The find on the next lines
    // scans it linearly for each hit.
    val sports = mutableListOf<Pair<Int, MutableList<Match>>>()
    for (item in items) {
      // Hits without a sport id fall into group 0.
      val sportId = item.sportId ?: 0
      val bucket = sports.find { it.first == sportId } ?: Pair(sportId, mutableListOf<Match>()).also {
        sports.add(it)
      }
      // Only text equal to "live", in any case, marks a LIVE match. Any other text, including
      // null, gives LINE.
      val isLive = item.text.equals("live", ignoreCase = true)
      val market = item.market.orEmpty()
      val teams = splitTeams(market)
      bucket.second.add(
        Match(
          item.matchId ?: 0L,
          adjustedTimeMillis(timeShift, item.updateTime),
          market,
          if (isLive) MatchType.LIVE else MatchType.LINE,
          Sport(
            id = sportId,
            name = item.scope.orEmpty(),
            matchCount = null
          ),
          MatchStatus.NORMAL,
          teams.first,
          teams.second,
          MatchInfo("", null, "", BallOwner.UNKNOWN),
          Championship(0L, item.category.orEmpty(), "", null),
          emptyMap()
        )
      )
    }

    // The groups are concatenated in first-seen sport order, and hits keep their order within each
    // group.
    return sports.mapNotNull { (_, matches) ->
      matches.map { match ->
        MatchWithStakes(
          match,
          emptyList()
        )
      }
    }.flatten()
  }
}
