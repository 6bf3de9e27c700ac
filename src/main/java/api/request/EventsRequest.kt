/*
 * Sends events_ids as one String, together with session, time_shift, lang_id and platforma; the
 * Kotlin name eventIds maps to the events_ids key.
 */
package api.request

import com.google.gson.annotations.SerializedName

class EventsRequest(
    @field:SerializedName("session") private val session: String,
    @field:SerializedName("time_shift") private val timeShift: Int,
    @field:SerializedName("events_ids") private val eventIds: String,
    @field:SerializedName("lang_id") private val langId: Int,
    @field:SerializedName("platforma") private val platform: String,
)
