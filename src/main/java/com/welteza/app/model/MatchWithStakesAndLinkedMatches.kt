/*
 * Groups a main match and its stakes with linked matches and their stakes.
 */
package com.welteza.app.model

import java.io.Serializable

data class MatchWithStakesAndLinkedMatches(
    val matchWithStakes: MatchWithStakes,
    val linkedMatchesWithStakes: List<MatchWithStakes>
) : Serializable {
    /**
     * Only the main match is checked; linked matches never affect the result, even when they have
     * a timeline.
     */
    fun hasTimeline(entries: Map<Long, BetRadarIdEntry?>): Boolean {
        return matchWithStakes.match.hasTimeline(entries)
    }
}
