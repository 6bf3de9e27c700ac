/*
 * Gson model for one leaderboard row: the position, login, bet number and coefficient, plus the
 * events that make up the coupon. Every field is nullable with a private setter, so only Gson
 * fills it.
 */
package com.work.api_v2.model

import com.google.gson.annotations.SerializedName

class LeaderBoardResponse {

    @SerializedName("position")
    var position: Int? = null
        private set

    @SerializedName("login")
    var login: String? = null
        private set

    @SerializedName("betNum")
    var betNum: String? = null
        private set

    @SerializedName("coefficient")
    var coefficient: String? = null
        private set

    /**
     * A string rather than a Boolean; it marks the row that belongs to the current user only
     * through its text value.
     */
    @SerializedName("self")
    var self: String? = null
        private set

    /**
     * Null when the key is absent, and an empty list when the array is empty; callers must handle
     * both.
     */
    @SerializedName("couponData")
    var couponData: List<CouponItem>? = null
        private set

    class CouponItem {

        @SerializedName("result")
        var result: String? = null
            private set

        @SerializedName("sport")
        var sport: String? = null
            private set

        @SerializedName("champ")
        var champ: String? = null
            private set

        @SerializedName("event")
        var event: String? = null
            private set

        @SerializedName("match")
        var match: String? = null
            private set

        /**
         * The JSON key is "coef", unlike "coefficient" on the outer row.
         */
        @SerializedName("coef")
        var coefficient: String? = null
            private set

        /**
         * The ids use numeric types while the matching names stay strings; champ, event and match
         * ids are Long and may exceed the Int range.
         */
        @SerializedName("sport_id")
        var sportId: Int? = null
            private set

        @SerializedName("champ_id")
        var champId: Long? = null
            private set

        @SerializedName("event_id")
        var eventId: Long? = null
            private set

        @SerializedName("match_id")
        var matchId: Long? = null
            private set
    }
}
