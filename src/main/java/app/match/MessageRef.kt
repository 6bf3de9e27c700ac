package app.match

import com.google.gson.annotations.SerializedName as ApiField

class MessageRef {

    /**
     * The message id is kept as a String and is never parsed to a number.
     */
    @ApiField("message_id") val messageId: String? = null

}
