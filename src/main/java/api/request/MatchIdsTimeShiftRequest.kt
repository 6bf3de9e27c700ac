package api.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * Same fields and keys as MatchIdsListRequest; timeShift is read back by the mapping of the answer (GetMatchesContinuation).
 */
class MatchIdsTimeShiftRequest(
    @b_2("match_ids") private val matchIds: String,
    @b_2("platforma") private val platform: String,
    @b_2("time_shift") val timeShift: Int,
    @b_2("lang_id") private val langId: Int
)
