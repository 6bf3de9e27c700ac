/*
 * Pairs a date String with an Int id, time_shift, lang_id and platforma for Gson serialization.
 */
package api.request

import com.google.gson.annotations.SerializedName

/**
 * Only timeShift is public, so it alone can be read back after construction.
 */
class DateRequest(
    @field:SerializedName("date") private val date: String,
    @field:SerializedName("id") private val id: Int,
    @field:SerializedName("time_shift") val timeShift: Int,
    @field:SerializedName("lang_id") private val langId: Int,
    @field:SerializedName("platforma") private val platform: String,
)
