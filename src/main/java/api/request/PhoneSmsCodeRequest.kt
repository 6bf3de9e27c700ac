/*
 * Request body that pairs a phone number with its SMS code, sent as "phone" and "smscode" along
 * with platform and lang_id.
 */
package api.request

import com.google.gson.annotations.SerializedName

class PhoneSmsCodeRequest(phone: String, smsCode: String, platform: String, langId: Int) {
    @SerializedName("phone")     val phone: String = phone
    @SerializedName("smscode")   val smsCode: String = smsCode
    @SerializedName("platforma") val platform: String = platform
    @SerializedName("lang_id")   val langId: Int = langId
}
