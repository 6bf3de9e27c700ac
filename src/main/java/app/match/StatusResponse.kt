package app.match

import com.google.gson.annotations.SerializedName as ApiField

class StatusResponse {

    @ApiField("status") val status: String? = null
    /**
     * The Kotlin name is message, but the key is "msg", so search by key.
     */
    @ApiField("msg") val message: String? = null

}
