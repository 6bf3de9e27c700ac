/*
 * Holds one scheduled match parsed by Gson, where each property takes the value under its
 * annotated JSON key and defaults to null when that key is absent.
 */
package app.match

import com.google.gson.annotations.SerializedName

/**
 * matchId is a Long here but a String in MatchInfo.
 */
data class MatchSchedule(
    @SerializedName("dt")  val country: String? = null,
    @SerializedName("tm")  val date: String? = null,
    @SerializedName("t")   val matchType: String? = null,
    @SerializedName("m")   val matchLabel: String? = null,
    @SerializedName("match_id") val matchId: Long? = null,
    @SerializedName("sport_id") val sportId: String? =  null,
    @SerializedName("cN1") val competitorOne: String? = null,
    @SerializedName("cN2") val competitorTwo: String? =  null,
    @SerializedName("c")  val time: String? =  null,
    @SerializedName("sport_name") val sportName: String? = null,
    @SerializedName("matchname") val matchName: String? = null,
)
