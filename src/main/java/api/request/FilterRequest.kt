package api.request

import com.google.gson.annotations.SerializedName as ApiField

/**
 * offset and filter are sent together with session, language and time_shift.
 */
class FilterRequest(
    @field:ApiField("offset") private val offset: Int,
    @field:ApiField("time_shift") private val timeShift: Int,
    @field:ApiField("lang_id") private val langId: Int,
    @field:ApiField("filter") private val filter: String,
    @field:ApiField("session") private val session: String,
    @field:ApiField("platforma") private val platform: String,
)
