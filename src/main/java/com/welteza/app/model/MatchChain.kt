/*
 * Keeps an ordered list of match items so a screen can step to the previous or next match by id.
 * Both neighbour lookups find the id by a linear scan that stops at the first equal id. They
 * return null at either end of the list or when the id is absent.
 */
package com.welteza.app.model

import app.drive.Match
import app.drive.Sport
import java.io.Serializable

data class MatchChain(private val items: List<Item>) : Serializable {

    // Returns a far-out index when absent, so both neighbour lookups yield null
    private fun findIndexForMatchId(matchId: Long): Int {
        items.forEachIndexed { index, item ->
            if (item.matchId == matchId) return index
        }

        // With three items, -10000 gives the lookups indices -10001 and -9999, and getOrNull
        // returns null for both.
        return -10000
    }

    fun getLeftNeighbor(matchId: Long): Item? {
        val index = findIndexForMatchId(matchId)
        return items.getOrNull(index - 1)
    }

    fun getRightNeighbor(matchId: Long): Item? {
        val index = findIndexForMatchId(matchId)
        return items.getOrNull(index + 1)
    }

    data class Item(
        val sport: Sport,
        val matchId: Long,
        val matchName: String,
        val betRadarId: Long,
    ) : Serializable {
        /**
         * Takes only sport, id, name and betRadarId from the Match.
         */
        constructor(match: Match) : this(
            sport = match.sport,
            matchId = match.id,
            matchName = match.name,
            betRadarId = match.betRadarId,
        )
    }
}
