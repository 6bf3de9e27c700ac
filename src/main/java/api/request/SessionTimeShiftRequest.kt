/*
 * Session request body that extends session, platform and lang_id with the integers time_shift and
 * any_handicap.
 */
package api.request

import com.google.gson.annotations.SerializedName

/**
 * The parameter order (session, timeShift, langId, anyHandicap, platform) differs from the field
 * order, so positional calls need checking.
 */
class SessionTimeShiftRequest(
    session: String,
    timeShift: Int,
    langId: Int,
    anyHandicap: Int,
    platform: String,
) {
    @SerializedName("session")      val session: String = session
    @SerializedName("platforma")    val platform: String = platform
    @SerializedName("time_shift")   val timeShift: Int = timeShift
    @SerializedName("lang_id")      val langId: Int = langId
    @SerializedName("any_handicap") val anyHandicap: Int = anyHandicap
}
