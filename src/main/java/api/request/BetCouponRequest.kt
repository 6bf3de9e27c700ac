package api.request

import com.google.gson.annotations.SerializedName as ApiField

/**
 * sum travels as a String, and coefs_ids packs the selected coefficient ids into one String.
 */
class BetCouponRequest(
    @field:ApiField("sum") private val sum: String,
    @field:ApiField("sport_id") private val sportId: Int,
    @field:ApiField("coefs_ids") private val coefsId: String,
    @field:ApiField("session") private val session: String,
    @field:ApiField("platforma") private val platform: String,
    @field:ApiField("time_shift") private val timeShift: Int,
    @field:ApiField("lang_id") private val langId: Int,
    @field:ApiField("any_handicap") private val anyHandicap: Int,
)
