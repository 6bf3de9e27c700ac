/*
 * Sends a filter String with an offset, time_shift, lang_id, session and platforma.
 */
package api.request

import com.google.gson.annotations.SerializedName

/**
 * The offset is a plain Int, and no range check is done here.
 */
class FilterRequest(
    @field:SerializedName("offset") private val offset: Int,
    @field:SerializedName("time_shift") private val timeShift: Int,
    @field:SerializedName("lang_id") private val langId: Int,
    @field:SerializedName("filter") private val filter: String,
    @field:SerializedName("session") private val session: String,
    @field:SerializedName("platforma") private val platform: String,
)
