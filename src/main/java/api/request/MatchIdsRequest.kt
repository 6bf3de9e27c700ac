/*
 * Like MatchIdsListRequest but adds the live flag and leaves timeShift public for reading back.
 */
package api.request

import com.google.gson.annotations.SerializedName

class MatchIdsRequest(
    @SerializedName("match_ids") private val matchIds: String,
    @SerializedName("live") private val live: Int,
    @SerializedName("time_shift") val timeShift: Int,
    @SerializedName("lang_id") private val langId: Int,
    @SerializedName("platforma") private val platform: String
)
