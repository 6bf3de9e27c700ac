package app.payload

import com.google.gson.annotations.SerializedName as b_2

/**
 * The platform key is "platforma" here, as in PhoneLogin, not "platform".
 */
class EventBatch(@field:b_2("platforma") private val platform: String, @field:b_2("bundle_id") private val bundleId: String, @field:b_2("events") private val events: kotlin.collections.ArrayList<Event>) {
    class Event(@field:b_2("name") private val name: String, @field:b_2("timestamp") private val timestamp: Long, @field:b_2("parameters") private val parameters: kotlin.collections.Map<String, String>)
}
