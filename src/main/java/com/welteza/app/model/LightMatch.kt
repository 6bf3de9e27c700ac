package com.welteza.app.model

import java.io.Serializable

data class LightMatch(
    val id: Long,
    val name: String,
    val champName: String,
    val isLive: Boolean,
    val status: MatchStatus,
    val sportId: Int,
    val sportName: String,
    val startTime: Long
) : Serializable {

    companion object {
        /**
         * Placeholder instance: zero ids and time, empty strings, not live, status CLOSED.
         */
        val default = LightMatch(
            id = 0,
            name = "",
            champName = "",
            isLive = false,
            status = MatchStatus.CLOSED,
            sportId = 0,
            sportName = "",
            startTime = 0
        )
    }

}
