package api.impl

import com.google.gson.annotations.SerializedName as ApiField

/**
 * Puts stakes into the coupon: coefs_ids holds them as [["apid","value","live"]], sum the stake
 * proposed for them.
 */
class AddToCouponRequest(
    @field:ApiField("coefs_ids") private val coefsIds: String,
    @field:ApiField("sport_id") private val sportId: Int,
    @field:ApiField("sum") private val sum: String,
    @field:ApiField("session") private val session: String,
    @field:ApiField("platforma") private val platform: String,
    @field:ApiField("time_shift") private val timeShift: Int,
    @field:ApiField("lang_id") private val langId: Int,
    @field:ApiField("any_handicap") private val anyHandicap: Int,
)
