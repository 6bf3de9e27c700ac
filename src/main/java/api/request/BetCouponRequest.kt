/*
 * Holds a bet coupon's sum, sport_id, coefs_ids and session settings; Gson reads the private
 * backing fields and writes each one under the key in its @SerializedName annotation.
 */
package api.request

import com.google.gson.annotations.SerializedName

/**
 * Both sum and coefs_ids are plain Strings, so this class does no number formatting or joining;
 * callers supply the final text.
 */
class BetCouponRequest(
    @field:SerializedName("sum") private val sum: String,
    @field:SerializedName("sport_id") private val sportId: Int,
    @field:SerializedName("coefs_ids") private val coefsId: String,
    @field:SerializedName("session") private val session: String,
    @field:SerializedName("platforma") private val platform: String,
    @field:SerializedName("time_shift") private val timeShift: Int,
    @field:SerializedName("lang_id") private val langId: Int,
    @field:SerializedName("any_handicap") private val anyHandicap: Int,
)
