/*
 * Bundles a code with the phone number and message id it belongs to, serialized by Gson into one
 * JSON body together with platform and language.
 */
package api.request

import com.google.gson.annotations.SerializedName

class CodePhoneRequest(
    @SerializedName("lang_id") private val langId: Int,
    @SerializedName("code") private val code: String,
    @SerializedName("phone") private val phone: String,
    @SerializedName("platforma") private val platform: String,
    @SerializedName("message_id") private val messageId: String
)
