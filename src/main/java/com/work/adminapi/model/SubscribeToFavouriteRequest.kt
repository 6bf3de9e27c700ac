/*
 * Request body for adding a favourite match. Gson writes each property under its snake_case or
 * short key, so matchDate goes out as starts_at, the team names as c1 and c2, and betRadarId as
 * radar_id.
 */
package com.work.adminapi.model

import com.google.gson.annotations.SerializedName

class SubscribeToFavouriteRequest(
    @SerializedName("login") val login: String,
    @SerializedName("match_id") val matchId: Long,
    @SerializedName("match_name") val matchName: String,
    @SerializedName("starts_at") val matchDate: Long,
    @SerializedName("type") val type: String,
    @SerializedName("champ_name") val champName: String,
    @SerializedName("sport_id") val sportId: Int,
    @SerializedName("c1") val team1Name: String,
    @SerializedName("c2") val team2Name: String,
    @SerializedName("radar_id") val betRadarId: Long,
    @SerializedName("push_link") val pushLink: String
)
