/*
 * Gson model pairing a nullable success flag with a plain string payload.
 */
package app.api

import com.google.gson.annotations.SerializedName

class ResultMessageResponse {

    @SerializedName("success")
    val success: Boolean? = null

    @SerializedName("data")
    val data: String? = null
}
