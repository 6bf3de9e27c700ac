/*
 * Sends time_shift, lang_id and platforma, with the live key set inside the class.
 */
package api.request

import com.google.gson.annotations.SerializedName

class LiveTimeRequest(
    @field:SerializedName("time_shift") val timeShift: Int,
    @field:SerializedName("lang_id") private val langId: Int,
    @field:SerializedName("platforma") private val platform: String,
) {
    /**
     * This is always the Int 1, unlike the Boolean flag in LiveRequest.
     */
    @field:SerializedName("live")
    private val live = 1
}
