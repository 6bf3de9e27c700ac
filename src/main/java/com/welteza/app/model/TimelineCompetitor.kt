/*
 * A competitor in a timeline, with its id, name and home or away side. The side is mapped from the
 * server's string key.
 */
package com.welteza.app.model

import java.io.Serializable

data class TimelineCompetitor(
    val id: String,
    val name: String,
    val type: Type
) : Serializable {

    enum class Type (val serverKey: String) {
        HOME(serverKey = "home"),
        AWAY(serverKey = "away");

        companion object {
            /**
             * Matches case-insensitively, so "HOME" gives HOME. A null or unknown key gives null.
             */
            fun valueOfServerKey(serverKey: String?): Type? {
                return values().find { it.serverKey.equals(serverKey,ignoreCase = true) }
            }
        }
    }

    companion object {
        val emptyHomeTimelineCompetitor = TimelineCompetitor(id ="", name = "",type = Type.HOME)
        val emptyAwayTimelineCompetitor = TimelineCompetitor(id ="", name = "",type = Type.AWAY)
    }
}
