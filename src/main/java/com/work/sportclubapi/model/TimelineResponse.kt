/*
 * Gson targets for a timeline response: home and away competitors plus a list of events, each with
 * its players and score. Every field is nullable with a private setter, so only Gson's reflection
 * fills them, and a key missing from the JSON leaves null.
 */
package com.work.sportclubapi.model

import com.google.gson.annotations.SerializedName

class TimelineResponse {

    @SerializedName("competitorAway")
    var competitorAway: Competitor? = null
        private set

    @SerializedName("competitorHome")
    var competitorHome: Competitor? = null
        private set

    @SerializedName("timeline")
    var timeline: List<Timeline>? = null
        private set

    /**
     * One event in the timeline; its times and injury time arrive as strings, not parsed numbers.
     */
    class Timeline {

        @SerializedName("competitor")
        var competitor: String? = null
            private set

        @SerializedName("id")
        var id: String? = null
            private set

        @SerializedName("injuryTimeAnnounced")
        var injuryTimeAnnounced: String? = null
            private set

        /**
         * Null when the JSON has no players key; an empty array gives an empty list.
         */
        @SerializedName("players")
        var players: List<Player>? = null
            private set

        @SerializedName("score")
        var score: Score? = null
            private set

        @SerializedName("sportEventTime")
        var sportEventTime: String? = null
            private set

        @SerializedName("stoppageTime")
        var stoppageTime: String? = null
            private set

        @SerializedName("type")
        var type: String? = null
            private set
    }

    /**
     * A player involved in a single timeline event.
     */
    class Player {

        @SerializedName("id")
        var id: String? = null
            private set

        @SerializedName("name")
        var name: String? = null
            private set

        @SerializedName("type")
        var type: String? = null
            private set
    }

    /**
     * Score snapshot for an event, with regular, overtime and penalty counts kept as strings for
     * each side, plus the winner.
     */
    class Score {

        @SerializedName("away")
        var away: String? = null
            private set

        @SerializedName("awayOvertime")
        var awayOvertime: String? = null
            private set

        @SerializedName("awayPenalty")
        var awayPenalty: String? = null
            private set

        @SerializedName("home")
        var home: String? = null
            private set

        @SerializedName("homeOvertime")
        var homeOvertime: String? = null
            private set

        @SerializedName("homePenalty")
        var homePenalty: String? = null
            private set

        @SerializedName("winner")
        var winner: String? = null
            private set
    }

    /**
     * Identifies one side of the match by id and name.
     */
    class Competitor {

        @SerializedName("id")
        var id: String? = null
            private set

        @SerializedName("name")
        var name: String? = null
            private set

    }

}
