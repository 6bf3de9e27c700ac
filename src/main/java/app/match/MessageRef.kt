/*
 * Holds the "message_id" value from a JSON reply as a string.
 */
package app.match

import com.google.gson.annotations.SerializedName

class MessageRef {

    @SerializedName("message_id") val messageId: String? = null

}
