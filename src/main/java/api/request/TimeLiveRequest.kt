package api.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * time may be null here, unlike the non-null time in CountEventsRequest.
 */
class TimeLiveRequest(
    @b_2("time") private val time: Int?,
    @b_2("live") private val live: Int,
    @b_2("platforma") private val platform: String,
    @b_2("lang_id") private val langId: Int
)
