/*
 * Gson model for the upload reply; url stays null when the reply lacks it.
 */
package com.work.livechat_api.model

import com.google.gson.annotations.SerializedName

class LivechatUploadFileResponse {
    @SerializedName("url")
    val url: String? = null
}
