package api.request

import com.google.gson.annotations.SerializedName as ApiField

class RegistrationRequest(
    @field:ApiField("code") private val code: String,
    @field:ApiField("email") private val email: String?,
    @field:ApiField("telnum") private val phone: String,
    @field:ApiField("pwd") private val password: String,
    @field:ApiField("platforma") private val platform: String,
    @field:ApiField("promo") private val promo: String?,
    @field:ApiField("message_id") private val messageId: String,
    @field:ApiField("lang_id") private val langId: Int,
) {
    /**
     * cash is always sent as 1. Only email and promo are nullable here.
     */
    @field:ApiField("cash")
    private val cash = 1
}
