/*
 * Serializable timeline entry whose private player list is read only by role, through getPlayer.
 */
package com.welteza.app.model

import java.io.Serializable

data class TimelineItem(
    val id: String,
    val type: TimelineType,
    val sportId: Int,
    val sportEventTime: String,
    val competitorType: TimelineCompetitor.Type?,
    val score: TimelineScore?,
    private val players: List<TimelinePlayer>,
) : Serializable {

    fun getPlayer(type: TimelinePlayer.Type?): TimelinePlayer? {
        // The first match wins, and a null type finds a player whose role is null.
        return players.find { it.type == type }
    }

}
