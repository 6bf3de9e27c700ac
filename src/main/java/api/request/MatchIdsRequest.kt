package api.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * matchIds is a single String, not a list; timeShift is public.
 */
class MatchIdsRequest(
    @b_2("match_ids") private val matchIds: String,
    @b_2("live") private val live: Int,
    @b_2("time_shift") val timeShift: Int,
    @b_2("lang_id") private val langId: Int,
    @b_2("platforma") private val platform: String
)
