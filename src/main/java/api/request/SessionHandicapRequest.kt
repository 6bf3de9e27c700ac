package api.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * anyHandicap is an Int, not a Boolean; the caller chooses its value.
 */
class SessionHandicapRequest(
    @b_2("session") private val session: String,
    @b_2("time_shift") private val timeShift: Int,
    @b_2("lang_id") private val langId: Int,
    @b_2("any_handicap") private val anyHandicap: Int,
    @b_2("platforma") private val platform: String
)
