package api.request

import com.google.gson.annotations.SerializedName as ApiField

/**
 * timeShift, langId and anyHandicap are all Int, so pass them by name to avoid swaps.
 */
class SessionTimeShiftRequest(
    session: String,
    timeShift: Int,
    langId: Int,
    anyHandicap: Int,
    platform: String,
) {
    @ApiField("session")      val session: String = session
    @ApiField("platforma")    val platform: String = platform
    @ApiField("time_shift")   val timeShift: Int = timeShift
    @ApiField("lang_id")      val langId: Int = langId
    @ApiField("any_handicap") val anyHandicap: Int = anyHandicap
}
