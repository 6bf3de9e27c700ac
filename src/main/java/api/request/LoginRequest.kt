package api.request

import com.google.gson.annotations.SerializedName

/**
 * Login request body.
 */
class LoginRequest(
    @field:SerializedName("passw") private val password: String,
    @field:SerializedName("platforma") private val platform: String,
    @field:SerializedName("login") private val credential: String,
    @field:SerializedName("lang_id") private val langId: Int,
)
