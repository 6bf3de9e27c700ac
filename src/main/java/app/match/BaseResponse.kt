package app.match

import com.google.gson.annotations.SerializedName

/**
 * Error fields every reply of the v1 API may carry; a zero or absent code means success.
 */
open class BaseResponse {

    @SerializedName("status") val status: Status? = null
    @SerializedName("code") val code: Int? = null
    @SerializedName("message") val message: String? = null
    @SerializedName("codeText") val codeText: String? = null
    @SerializedName("errorMessage") val errorMessage: String? = null

    class Status {
        @SerializedName("code") val code: Int? = null
        @SerializedName("message") val message: String? = null
    }
}
