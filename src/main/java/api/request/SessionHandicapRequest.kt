/*
 * Session body carrying an integer any_handicap value alongside time shift, language id and
 * platform.
 */
package api.request

import com.google.gson.annotations.SerializedName

class SessionHandicapRequest(
    @SerializedName("session") private val session: String,
    @SerializedName("time_shift") private val timeShift: Int,
    @SerializedName("lang_id") private val langId: Int,
    @SerializedName("any_handicap") private val anyHandicap: Int,
    @SerializedName("platforma") private val platform: String
)
