/*
 * Match list body with a nullable time filter, a live flag, a sport and a Long id; timeShift is
 * the one public property, readable after construction.
 */
package api.request

import com.google.gson.annotations.SerializedName

class MatchListRequest(
    @SerializedName("time") private val time: Int?,
    @SerializedName("live") private val live: Int,
    @SerializedName("sport_id") private val sportId: Int,
    @SerializedName("id") private val id: Long,
    @SerializedName("platforma") private val platform: String,
    @SerializedName("time_shift") val timeShift: Int,
    @SerializedName("lang_id") private val langId: Int
)
