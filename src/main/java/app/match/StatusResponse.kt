/*
 * Holds a "status" string and a "msg" text from a JSON reply.
 */
package app.match

import com.google.gson.annotations.SerializedName

class StatusResponse {

    @SerializedName("status") val status: String? = null
    @SerializedName("msg") val message: String? = null

}
