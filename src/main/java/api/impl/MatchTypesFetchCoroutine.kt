/*
 * Fetches view types for match ids and maps each numeric match id to its MatchType. Null data
 * yields an empty map.
 */
package api.impl

import api.request.MatchIdsListRequest
import app.bet.parseViewType
import com.welteza.app.model.MatchType

internal class MatchTypesFetchCoroutine(private val api: HistoryApiImpl) {

  suspend operator fun invoke(request: MatchIdsListRequest, match: String): Map<Long, MatchType> =
    api.historyApi.getMatchTypes(request, match).data.orEmpty()
      .mapNotNull { matchItem ->
        val matchType = parseViewType(matchItem.viewType)
        val matchId = matchItem.matchId?.toLongOrNull()
        // A row is dropped if its type is unknown or its id is not numeric. When ids repeat, toMap
        // keeps the last row.
        if (matchType != null && matchId != null) {
          Pair(matchId, matchType)
        } else {
          null
        }
      }
      .toMap()
}
