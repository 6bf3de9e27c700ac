package api

import com.google.gson.annotations.SerializedName

/**
 * The answer of a recovery code check: status "1"/"true" when the code is right, else code and
 * message tell why.
 */
class SmsCheckResult {
    @SerializedName("status") val status: String? = null
    @SerializedName("code") val code: Int? = null
    @SerializedName("message") val message: String? = null
}
