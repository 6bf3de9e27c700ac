package api.request

import com.google.gson.annotations.SerializedName as ApiField

/**
 * Login request body.
 */
class LoginRequest(
    @field:ApiField("passw") private val password: String,
    @field:ApiField("platforma") private val platform: String,
    @field:ApiField("login") private val credential: String,
    @field:ApiField("lang_id") private val langId: Int,
)
