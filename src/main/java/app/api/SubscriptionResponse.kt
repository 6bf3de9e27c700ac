package app.api

import com.google.gson.annotations.SerializedName as b_2

class SubscriptionResponse {

    @b_2("data")
    val data: SubscriptionData? = null

    /**
     * Boolean fields: null is a third state, distinct from false.
     */
    class SubscriptionData {

        @b_2("subscribed")
        val subscribed: Boolean? = null

        @b_2("requested")
        val requested: Boolean? = null
    }
}
