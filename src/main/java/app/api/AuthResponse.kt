/*
 * Gson model for a response whose data object holds an auth token and a session hash, both
 * nullable.
 */
package app.api

import com.google.gson.annotations.SerializedName

class AuthResponse {

    @SerializedName("data")
    val data: AuthData? = null

    class AuthData {

        @SerializedName("auth_token")
        val authToken: String? = null

        @SerializedName("session_hash")
        val sessionHash: String? = null
    }
}
