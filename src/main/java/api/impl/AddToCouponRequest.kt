package api.impl

import com.google.gson.annotations.SerializedName

/**
 * Puts stakes into the coupon: coefs_ids holds them as [["apid","value","live"]], sum the stake
 * proposed for them.
 */
class AddToCouponRequest(
    @field:SerializedName("coefs_ids") private val coefsIds: String,
    @field:SerializedName("sport_id") private val sportId: Int,
    @field:SerializedName("sum") private val sum: String,
    @field:SerializedName("session") private val session: String,
    @field:SerializedName("platforma") private val platform: String,
    @field:SerializedName("time_shift") private val timeShift: Int,
    @field:SerializedName("lang_id") private val langId: Int,
    @field:SerializedName("any_handicap") private val anyHandicap: Int,
)
