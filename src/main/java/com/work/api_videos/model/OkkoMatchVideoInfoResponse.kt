/*
 * Gson-mapped reply of okkoVideosRetrofitApi.getVideoData that carries data, error or both, with
 * every field nullable.
 */
package com.work.api_videos.model

import com.google.gson.annotations.SerializedName

class OkkoMatchVideoInfoResponse {
    @SerializedName("data")
    val data: OkkoVideoData? = null

    @SerializedName("error")
    val error: OkkoVideoError? = null

    class OkkoVideoData {
        @SerializedName("source")
        val source: String? = null

        @SerializedName("provider")
        val provider: Int? = null
    }

    class OkkoVideoError {
        @SerializedName("code")
        val code: Int? = null

        /**
         * The JSON key description maps to desc; when it is missing, the thrown exception gets an
         * empty message.
         */
        @SerializedName("description")
        val desc: String? = null
    }
}
