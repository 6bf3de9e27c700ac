/*
 * Lobby reply holding an authorized string and a url, each null when its key is absent.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName

class LobbyResponse {
    @SerializedName("authorized")
    val authorized: String? = null

    @SerializedName("url")
    val url: String? = null
}
