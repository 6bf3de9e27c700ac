/*
 * Pairs each match id in the video-id map with its MatchWithStakes from the list, then returns
 * those matches and their video ids grouped by sport.
 */
package app.coupon.wager

import app.drive.Match
import app.drive.MatchWithStakes
import app.mapping2.MapListMapper

class MatchVideoMapper : MapListMapper {

    override fun combineMaps(
        matches: List<*>,
        matchVideoIds: Map<*, *>
    ): ArrayList<Pair<Match, Any?>> {
        val matchVideos = mutableListOf<Pair<Match, Any?>>()

        // Ids with no MatchWithStakes in the list are dropped, and only the first list element
        // with that id is used.
        for ((matchId, videoId) in matchVideoIds) {
            matches.filterIsInstance<MatchWithStakes>().find { it.match.id == matchId }?.let { m ->
                val pair = m.takeIf { it.match.id == matchId }?.match?.let { nm ->
                    Pair(nm, videoId)
                }
                pair?.let { matchVideos.add(it) }
            }
        }

        // groupBy keeps the map order inside each sport, and the groups are sorted ascending by
        // sport id and flattened, so sports 3, 1, 3 come out as 1, 3, 3.
        return matchVideos.groupBy { it.first.sport.id }
            .toList() // Ascending order by the sport ID
            .sortedWith(IntPairComparator())
            .flatMapTo(ArrayList()) { it.second }
    }
}
