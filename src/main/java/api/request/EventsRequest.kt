package api.request

import com.google.gson.annotations.SerializedName as ApiField

/**
 * events_ids sends the requested event ids as a single String.
 */
class EventsRequest(
    @field:ApiField("session") private val session: String,
    @field:ApiField("time_shift") private val timeShift: Int,
    @field:ApiField("events_ids") private val eventIds: String,
    @field:ApiField("lang_id") private val langId: Int,
    @field:ApiField("platforma") private val platform: String,
)
