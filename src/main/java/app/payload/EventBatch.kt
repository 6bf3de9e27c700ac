/*
 * Groups events under a platform and bundle id for Gson's JSON, with the events list becoming an
 * array of objects under the "events" key.
 */
package app.payload

import com.google.gson.annotations.SerializedName

class EventBatch(@field:SerializedName("platforma") private val platform: String, @field:SerializedName("bundle_id") private val bundleId: String, @field:SerializedName("events") private val events: kotlin.collections.ArrayList<Event>) {
    /**
     * The parameters map becomes a nested JSON object of string pairs.
     */
    class Event(@field:SerializedName("name") private val name: String, @field:SerializedName("timestamp") private val timestamp: Long, @field:SerializedName("parameters") private val parameters: kotlin.collections.Map<String, String>)
}
