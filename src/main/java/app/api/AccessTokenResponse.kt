package app.api

import com.google.gson.annotations.SerializedName as b_2

class AccessTokenResponse {

    @b_2("data")
    val data: AccessTokenData? = null

    /**
     * accessToken is null whenever data is null; check both levels.
     */
    class AccessTokenData {

        @b_2("access_token")
        val accessToken: String? = null
    }
}
