/*
 * Sport-level request body whose time shift stays readable from outside, while its other values
 * remain private.
 */
package api.request

import com.google.gson.annotations.SerializedName

class LiveSportRequest(
    @SerializedName("sport_id") private val sportId: Int,
    @SerializedName("time_shift") val timeShift: Int,
    @SerializedName("lang_id") private val langId: Int,
    @SerializedName("platforma") private val platform: String
) {
    /**
     * live is sent as 1 in every instance; no constructor parameter can change it.
     */
    @SerializedName("live")
    private val live: Int = 1
}
