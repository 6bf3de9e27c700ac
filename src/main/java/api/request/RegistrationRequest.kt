/*
 * Registration body in which code, telnum, pwd, message_id, platforma and lang_id are required,
 * while email and promo may be null.
 */
package api.request

import com.google.gson.annotations.SerializedName

class RegistrationRequest(
    @field:SerializedName("code") private val code: String,
    @field:SerializedName("email") private val email: String?,
    @field:SerializedName("telnum") private val phone: String,
    @field:SerializedName("pwd") private val password: String,
    @field:SerializedName("platforma") private val platform: String,
    @field:SerializedName("promo") private val promo: String?,
    @field:SerializedName("message_id") private val messageId: String,
    @field:SerializedName("lang_id") private val langId: Int,
) {
    /**
     * This is always 1 for every instance, because cash is not a constructor parameter.
     */
    @field:SerializedName("cash")
    private val cash = 1
}
