package app.brarerex.request

import com.google.gson.annotations.SerializedName

/** Asks for an event's teams by the event's and its sport's names. */
class EventNameRequest(@SerializedName("event") val event: EventName) {
    class EventName(@SerializedName("name") val name: String, @SerializedName("sport") val sport: String)
}
