package api.request

import com.google.gson.annotations.SerializedName as ApiField

/**
 * The password and its repeat are sent separately as pass and passre.
 */
class PhoneSmsPasswordRequest(
    @field:ApiField("phone") private val phone: String,
    @field:ApiField("smscode") private val smsCode: String,
    @field:ApiField("pass") private val password: String,
    @field:ApiField("platforma") private val platform: String,
    @field:ApiField("passre") private val repeatPassword: String,
    @field:ApiField("lang_id") private val langId: Int,
)
