/*
 * Creates the VideosApi implementation from two Retrofit clients, one for the main video host and
 * one for the Okko stats host. Both clients share the caller's interceptors and a Gson converter,
 * and the provider is handed to the implementation for its request parameters.
 */
package com.work.api_videos

import com.work.api_common.ext.createGson
import com.work.api_common.ext.createOkHttpClient
import com.work.api_common.ext.createRetrofit
import com.work.api_videos.impl.VideosApiImpl
import com.work.api_videos.retrofit.OkkoVideosRetrofitApi
import com.work.api_videos.retrofit.VideosRetrofitApi
import okhttp3.Interceptor
import retrofit2.converter.gson.GsonConverterFactory

private const val URL = "https://video.example/"
private const val OKKO_URL = "https://partner-stats.example/"

/**
 * Создаёт экземпляр реализации [VideosApi]
 */
fun createVideosApiInstance(
    provider: VideosApiParamsProvider,
    videosInterceptors: List<Interceptor>
): VideosApi {
    // The same interceptor list is applied to both hosts.
    val api = generateRetrofit(URL, videosInterceptors)
        .create(VideosRetrofitApi::class.java)
    val okkoApi = generateRetrofit(OKKO_URL, videosInterceptors)
        .create(OkkoVideosRetrofitApi::class.java)
    // URL is passed along so the implementation can expose it through VideosApi.url.
    return VideosApiImpl(URL, api, okkoApi, provider)
}

/**
 * Registers only the Gson converter, so every response type must be a Gson-deserializable model.
 */
private fun generateRetrofit(url: String, interceptors: List<Interceptor>) = url.createRetrofit(
    converters = listOf(
        GsonConverterFactory.create(createGson())
    ),
    okHttpClient = interceptors.createOkHttpClient()
)
