package api.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * offset is an Int; timeShift is public, the other fields private.
 */
class OffsetRequest(
    @b_2("session") private val session: String,
    @b_2("offset") private val offset: Int,
    @b_2("time_shift") val timeShift: Int,
    @b_2("lang_id") private val langId: Int,
    @b_2("platforma") private val platform: String
)
