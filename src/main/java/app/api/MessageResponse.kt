/*
 * Gson model for a response whose data object returns one message id.
 */
package app.api

import com.google.gson.annotations.SerializedName

class MessageResponse {

    @SerializedName("data")
    val data: MessageData? = null

    class MessageData {

        @SerializedName("message_id")
        val messageId: String? = null
    }
}
