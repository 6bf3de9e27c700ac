/*
 * Gson-mapped body of videosRetrofitApi.getVideoData where every field may be null; VideosApiImpl
 * reads only data.url and data.provider.
 */
package com.work.api_videos.model

import com.google.gson.annotations.SerializedName

class MatchVideoInfoResponse {

    @SerializedName("code")
    val code: Int? = null

    @SerializedName("desc")
    val description: String? = null

    @SerializedName("data")
    val data: Data? = null

    class Data {

        @SerializedName("url")
        val url: String? = null

        @SerializedName("provider")
        val provider: Int? = null
    }
}
