/*
 * Suspending Retrofit call that POSTs a match video info request body to /api/handle and returns
 * the converted response.
 */
package com.work.api_videos.retrofit

import com.work.api_videos.model.OkkoMatchVideoInfoRequest
import com.work.api_videos.model.OkkoMatchVideoInfoResponse
import retrofit2.http.Body
import retrofit2.http.POST

internal interface OkkoVideosRetrofitApi {

    @POST("/api/handle")
    suspend fun getVideoData(
        @Body body: OkkoMatchVideoInfoRequest,
    ): OkkoMatchVideoInfoResponse
}
