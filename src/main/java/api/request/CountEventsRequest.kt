/*
 * JSON body of time, live and sport filters plus platform and language id; count_events is
 * nullable, the only field here that may be left without a value.
 */
package api.request

import com.google.gson.annotations.SerializedName

class CountEventsRequest(
    @SerializedName("time") private val time: Int,
    @SerializedName("live") private val live: Int,
    @SerializedName("sport_id") private val sportId: Int,
    @SerializedName("platforma") private val platform: String,
    @SerializedName("lang_id") private val langId: Int,
    @SerializedName("count_events") private val countEvents: Int?
)
