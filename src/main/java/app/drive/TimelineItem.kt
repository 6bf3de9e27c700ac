/*
 * Describes one timeline event with its type, optional score, players, sport id and optional
 * competitor side.
 */
package app.drive

import java.io.Serializable

data class TimelineItem(
        val id: String,
        val type: TimelineItemType,
        val score: TimelineScore?,
        val sportId: Int,
        val players: List<Player>,
        val sportEventTime: String,
        val competitorType: Competitor.CompetitorType?,
) : Serializable {
    /**
     * Returns the first player whose role matches, or null when no player has that role.
     */
    fun findPlayer(role: Player.Role): Player? = players.find { it.role == role }
}
