package app.api

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable; a non-null data may still hold null tokens.
 */
class AuthResponse {

    @b_2("data")
    val data: AuthData? = null

    class AuthData {

        @b_2("auth_token")
        val authToken: String? = null

        @b_2("session_hash")
        val sessionHash: String? = null
    }
}
