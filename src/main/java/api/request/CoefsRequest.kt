/*
 * Sends coefs_ids as a single String, together with time_shift, lang_id, any_handicap, session and
 * platforma.
 */
package api.request

import com.google.gson.annotations.SerializedName

/**
 * Uses the same keys as BetCouponRequest except sum and sport_id.
 */
class CoefsRequest(
    @field:SerializedName("time_shift") private val timeShift: Int,
    @field:SerializedName("lang_id") private val langId: Int,
    @field:SerializedName("any_handicap") private val anyHandicap: Int,
    @field:SerializedName("session") private val session: String,
    @field:SerializedName("coefs_ids") private val coefsIds: String,
    @field:SerializedName("platforma") private val platform: String,
)
