package api.request

import com.google.gson.annotations.SerializedName as b_2

class LiveSportRequest(
    @b_2("sport_id") private val sportId: Int,
    @b_2("time_shift") val timeShift: Int,
    @b_2("lang_id") private val langId: Int,
    @b_2("platforma") private val platform: String
) {
    /**
     * Always 1; live is not a constructor argument here, unlike MatchListRequest.
     */
    @b_2("live")
    private val live: Int = 1
}
