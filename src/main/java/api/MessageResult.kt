package api

import com.google.gson.annotations.SerializedName

/** One of the user's messages as the server sends it; date is in seconds. */
class MessageResult {
    @SerializedName("id") val id: Long? = null
    @SerializedName("text") val text: String? = null
    @SerializedName("add_date") val date: String? = null
}
