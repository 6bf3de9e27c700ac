/*
 * Retrofit builds a suspend GET on a fixed search path, sending the query, type and size as q,
 * q_type and q_size_px.
 */
package com.work.gif_api.retrofit

import com.work.gif_api.model.GifResponse

import retrofit2.http.GET
import retrofit2.http.Query

internal interface GifRetrofitApi {
    @GET("/3/gallery/search/top/year/0")
    suspend fun findGif(
        @Query("q") query: String,
        @Query("q_type") type: String,
        @Query("q_size_px") sizePx: String,
    ): GifResponse
}
