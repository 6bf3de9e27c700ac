package api

import com.google.gson.annotations.SerializedName

/** How many of the user's messages are read, not read and waiting. */
class MessagesCountResult {
    @SerializedName("readed") val read: Int? = null
    @SerializedName("notread") val notRead: Int? = null
    @SerializedName("waiting") val waiting: Int? = null
}
