package api.request

import com.google.gson.annotations.SerializedName as ApiField

class LiveTimeRequest(
    @field:ApiField("time_shift") val timeShift: Int,
    @field:ApiField("lang_id") private val langId: Int,
    @field:ApiField("platforma") private val platform: String,
) {
    /**
     * live is always sent as 1. timeShift is also readable by callers.
     */
    @field:ApiField("live")
    private val live = 1
}
