package api.request

import com.google.gson.annotations.SerializedName as b_2

class MatchResultRequest(
    @b_2("matchid") private val matchId: Long,
    @b_2("sport_id") private val sportId: Int?,
    @b_2("platforma") private val platform: String,
    @b_2("time_shift") private val timeShift: Int,
    @b_2("lang_id") private val langId: Int
) {
    /**
     * Fixed at 1 and not a constructor argument; sportId above may be null.
     */
    @b_2("only_res_db")
    private val onlyResDb: Int = 1
}
