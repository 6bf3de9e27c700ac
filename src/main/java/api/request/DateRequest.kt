package api.request

import com.google.gson.annotations.SerializedName as ApiField

/**
 * timeShift is public. The other fields are private and only serialized.
 */
class DateRequest(
    @field:ApiField("date") private val date: String,
    @field:ApiField("id") private val id: Int,
    @field:ApiField("time_shift") val timeShift: Int,
    @field:ApiField("lang_id") private val langId: Int,
    @field:ApiField("platforma") private val platform: String,
)
