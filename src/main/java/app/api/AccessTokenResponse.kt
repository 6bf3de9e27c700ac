/*
 * Gson model for a response whose data object carries one nullable access token.
 */
package app.api

import com.google.gson.annotations.SerializedName

class AccessTokenResponse {

    @SerializedName("data")
    val data: AccessTokenData? = null

    class AccessTokenData {

        @SerializedName("access_token")
        val accessToken: String? = null
    }
}
