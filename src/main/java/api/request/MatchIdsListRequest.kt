/*
 * Sends several match ids carried in one String, together with platform, time shift and language
 * id.
 */
package api.request

import com.google.gson.annotations.SerializedName

class MatchIdsListRequest(
    @SerializedName("match_ids") private val matchIds: String,
    @SerializedName("platforma") private val platform: String,
    @SerializedName("time_shift") private val timeShift: Int,
    @SerializedName("lang_id") private val langId: Int
)
