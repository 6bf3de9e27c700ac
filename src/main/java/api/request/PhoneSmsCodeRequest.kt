package api.request

import com.google.gson.annotations.SerializedName as ApiField

/**
 * phone and smsCode are both String, so pass them by name to keep them apart.
 */
class PhoneSmsCodeRequest(phone: String, smsCode: String, platform: String, langId: Int) {
    @ApiField("phone")     val phone: String = phone
    @ApiField("smscode")   val smsCode: String = smsCode
    @ApiField("platforma") val platform: String = platform
    @ApiField("lang_id")   val langId: Int = langId
}
