/*
 * Time and live filter body without sport or id; time is nullable, while live is not.
 */
package api.request

import com.google.gson.annotations.SerializedName

class TimeLiveRequest(
    @SerializedName("time") private val time: Int?,
    @SerializedName("live") private val live: Int,
    @SerializedName("platforma") private val platform: String,
    @SerializedName("lang_id") private val langId: Int
)
