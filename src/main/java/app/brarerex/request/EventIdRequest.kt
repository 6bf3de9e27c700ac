package app.brarerex.request

import com.google.gson.annotations.SerializedName

/** Asks for an event's teams by its id, as "sr:sport_event:<id>". */
class EventIdRequest(@SerializedName("event") val event: EventId) {
    class EventId(@SerializedName("id") val id: String)
}
