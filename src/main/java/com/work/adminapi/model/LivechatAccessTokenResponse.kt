/*
 * Gson model of the live chat reply; the token sits at data.access_token and is null when absent.
 */
package com.work.adminapi.model

import com.google.gson.annotations.SerializedName

class LivechatAccessTokenResponse {

    class Data {

        @SerializedName("access_token")
        val accessToken: String? = null

    }

    @SerializedName("data")
    val data: Data? = null

}
