/*
 * Gson model with a nullable success flag and a string data field.
 */
package app.api

import com.google.gson.annotations.SerializedName

class ResultResponse {

    @SerializedName("success")
    val success: Boolean? = null

    @SerializedName("data")
    val data: String? = null
}
