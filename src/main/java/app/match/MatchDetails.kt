package app.match

import com.google.gson.annotations.SerializedName as ApiField

class MatchDetails {

    @ApiField("timeline") val timeline: List<TimelineEvent>? = null
    @ApiField("competitorHome") val competitorHome: Competitor? = null
    @ApiField("competitorAway") val competitorAway: Competitor? = null

    class Competitor {
        @ApiField("id") val competitorId: String? = null
        @ApiField("name") val name: String? = null
    }

    class Player {
        @ApiField("id") val playerId: String? = null
        @ApiField("name") val name: String? = null
        @ApiField("type") val type: String? = null
    }

    class Score {
        /**
         * Score sides are Strings, so parse them before doing arithmetic or numeric comparison.
         */
        @ApiField("home") val home: String? = null
        @ApiField("away") val away: String? = null
    }

    class TimelineEvent {
        @ApiField("id") val eventId: String? = null
        @ApiField("type") val type: String? = null
        @ApiField("score") val score: Score? = null
        /**
         * Both timeline and players may be null rather than empty, so treat null as having no
         * entries.
         */
        @ApiField("players") val players: List<Player>? = null
        /**
         * competitor is a plain String, not a Competitor object like competitorHome and
         * competitorAway.
         */
        @ApiField("competitor") val competitor: String? = null
        @ApiField("stoppageTime") val stoppageTime: String? = null
        @ApiField("sportEventTime") val sportEventTime: String? = null
    }

}
