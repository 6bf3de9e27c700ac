/*
 * Sends phone, smscode, pass and passre with platforma and lang_id. The class stores both password
 * strings as given and never compares them.
 */
package api.request

import com.google.gson.annotations.SerializedName

class PhoneSmsPasswordRequest(
    @field:SerializedName("phone") private val phone: String,
    @field:SerializedName("smscode") private val smsCode: String,
    @field:SerializedName("pass") private val password: String,
    @field:SerializedName("platforma") private val platform: String,
    @field:SerializedName("passre") private val repeatPassword: String,
    @field:SerializedName("lang_id") private val langId: Int,
)
