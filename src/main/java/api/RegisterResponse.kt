package api

import com.google.gson.annotations.SerializedName

/** The answer of a registration: the new user's session. */
class RegisterResponse {
    @SerializedName("user_ssid") val session: String? = null
}
