package app.api

import com.google.gson.annotations.SerializedName as b_2

class MessageResponse {

    @b_2("data")
    val data: MessageData? = null

    /**
     * messageId may be null even when data is present.
     */
    class MessageData {

        @b_2("message_id")
        val messageId: String? = null
    }
}
