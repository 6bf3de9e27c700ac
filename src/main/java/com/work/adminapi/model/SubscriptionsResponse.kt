/*
 * Gson model of the subscriptions reply: a data list in which each entry describes one favourite
 * match. The entries use the keys that SubscribeToFavouriteRequest sends, except login and
 * push_link, and add their own id and created_at. Every field is nullable and stays null when its
 * key is missing.
 */
package com.work.adminapi.model

import com.google.gson.annotations.SerializedName

class SubscriptionsResponse {

    class Subscription {

        @SerializedName("created_at")
        val addDate: Long? = null

        @SerializedName("radar_id")
        val betRadarId: Long? = null

        @SerializedName("champ_name")
        val champName: String? = null

        @SerializedName("id")
        val id: Long? = null

        @SerializedName("starts_at")
        val matchDate: Long? = null

        @SerializedName("match_id")
        val matchId: Long? = null

        @SerializedName("match_name")
        val matchName: String? = null

        @SerializedName("sport_id")
        val sportId: Int? = null

        @SerializedName("c1")
        val team1Name: String? = null

        @SerializedName("c2")
        val team2Name: String? = null

        @SerializedName("type")
        val type: String? = null

    }

    @SerializedName("data")
    val data: List<Subscription?>? = null

}
