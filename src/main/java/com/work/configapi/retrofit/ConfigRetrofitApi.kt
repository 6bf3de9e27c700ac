/*
 * Retrofit GET using the path as the whole relative URL; encoded keeps its slashes unescaped.
 */
package com.work.configapi.retrofit

import retrofit2.http.GET
import retrofit2.http.Path

internal interface ConfigRetrofitApi {

    @GET("{path}")
    suspend fun getConfig(@Path(value = "path", encoded = true) path: String): String
}
