/*
 * Models match details as a timeline of events plus home and away competitor objects. Each
 * timeline event can carry a score, a player list and a competitor string; Player and Score are
 * reached only through TimelineEvent.
 */
package app.match

import com.google.gson.annotations.SerializedName

class MatchDetails {

    @SerializedName("timeline") val timeline: List<TimelineEvent>? = null
    @SerializedName("competitorHome") val competitorHome: Competitor? = null
    @SerializedName("competitorAway") val competitorAway: Competitor? = null

    class Competitor {
        @SerializedName("id") val competitorId: String? = null
        @SerializedName("name") val name: String? = null
    }

    class Player {
        @SerializedName("id") val playerId: String? = null
        @SerializedName("name") val name: String? = null
        @SerializedName("type") val type: String? = null
    }

    class Score {
        @SerializedName("home") val home: String? = null
        @SerializedName("away") val away: String? = null
    }

    class TimelineEvent {
        @SerializedName("id") val eventId: String? = null
        @SerializedName("type") val type: String? = null
        @SerializedName("score") val score: Score? = null
        @SerializedName("players") val players: List<Player>? = null
        /**
         * Here competitor is a plain string, unlike the Competitor objects on the parent, so
         * linking an event to a side is left to the caller.
         */
        @SerializedName("competitor") val competitor: String? = null
        @SerializedName("stoppageTime") val stoppageTime: String? = null
        @SerializedName("sportEventTime") val sportEventTime: String? = null
    }

}
