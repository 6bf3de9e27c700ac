package api.request

import com.google.gson.annotations.SerializedName

/**
 * Same fields and keys as MatchIdsListRequest; timeShift is read back by the mapping of the answer (GetMatchesContinuation).
 */
class MatchIdsTimeShiftRequest(
    @SerializedName("match_ids") private val matchIds: String,
    @SerializedName("platforma") private val platform: String,
    @SerializedName("time_shift") val timeShift: Int,
    @SerializedName("lang_id") private val langId: Int
)
