package api.request

import com.google.gson.annotations.SerializedName as ApiField

/**
 * coefs_ids sends all requested ids as one String, with time_shift and any_handicap as Ints.
 */
class CoefsRequest(
    @field:ApiField("time_shift") private val timeShift: Int,
    @field:ApiField("lang_id") private val langId: Int,
    @field:ApiField("any_handicap") private val anyHandicap: Int,
    @field:ApiField("session") private val session: String,
    @field:ApiField("coefs_ids") private val coefsIds: String,
    @field:ApiField("platforma") private val platform: String,
)
