package api.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * time is required here, while countEvents alone may be null.
 */
class CountEventsRequest(
    @b_2("time") private val time: Int,
    @b_2("live") private val live: Int,
    @b_2("sport_id") private val sportId: Int,
    @b_2("platforma") private val platform: String,
    @b_2("lang_id") private val langId: Int,
    @b_2("count_events") private val countEvents: Int?
)
