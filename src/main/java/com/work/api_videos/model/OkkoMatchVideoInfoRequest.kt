/*
 * Request body for okkoVideosRetrofitApi, serialized by Gson under phone and eventId.
 */
package com.work.api_videos.model

import com.google.gson.annotations.SerializedName

class OkkoMatchVideoInfoRequest(
    @SerializedName("phone")
    val phone: String,
    @SerializedName("eventId")
    val eventId: Long
)
