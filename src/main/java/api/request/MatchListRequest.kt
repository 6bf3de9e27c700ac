package api.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * time is nullable; timeShift is the only public property.
 */
class MatchListRequest(
    @b_2("time") private val time: Int?,
    @b_2("live") private val live: Int,
    @b_2("sport_id") private val sportId: Int,
    @b_2("id") private val id: Long,
    @b_2("platforma") private val platform: String,
    @b_2("time_shift") val timeShift: Int,
    @b_2("lang_id") private val langId: Int
)
