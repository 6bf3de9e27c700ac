package app.api

import com.google.gson.annotations.SerializedName

class SubscriptionResponse {

    @SerializedName("data")
    val data: SubscriptionData? = null

    /**
     * Boolean fields: null is a third state, distinct from false.
     */
    class SubscriptionData {

        @SerializedName("subscribed")
        val subscribed: Boolean? = null

        @SerializedName("requested")
        val requested: Boolean? = null
    }
}
