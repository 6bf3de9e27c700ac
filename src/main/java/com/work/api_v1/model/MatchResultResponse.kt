/*
 * Result of a single match, with every field, time and date included, kept as a plain string read
 * from its JSON key.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName

class MatchResultResponse {

    @SerializedName("c")
    val champName: String? = null

    @SerializedName("dt")
    val date: String? = null

    @SerializedName("cN1")
    val team1Name: String? = null

    @SerializedName("cN2")
    val team2Name: String? = null

    @SerializedName("t")
    val text: String? = null

    @SerializedName("matchname")
    val matchName: String? = null

    @SerializedName("tm")
    val time: String? = null

    /**
     * Holds the raw string from key m, and nothing here converts it to a Boolean.
     */
    @SerializedName("m")
    val isMain: String? = null

    @SerializedName("sport_name")
    val sportName: String? = null

}
