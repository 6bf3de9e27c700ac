/*
 * Retrofit builds a suspend GET on /v1 with the key and address as query parameters, decoded into
 * DebounceResponse.
 */
package com.work.debounceapi.retrofit

import com.work.debounceapi.model.DebounceResponse

import retrofit2.http.GET
import retrofit2.http.Query

internal interface DebounceRetrofitApi {
    @GET("/v1")
    suspend fun checkEmail(
        @Query("api") apiKey: String,
        @Query("email") email: String
    ): DebounceResponse
}
