/*
 * Builds one OkHttp client and one Retrofit proxy at construction, then routes findGif through
 * them. Interceptors are added in list order, so they run in that order on each request. The list
 * is read only in init, so adding to it after construction does not change the client.
 */
package com.work.gif_api.impl

import com.google.gson.GsonBuilder
import com.work.gif_api.GifApi
import com.work.gif_api.model.GifResponse
import com.work.gif_api.retrofit.GifRetrofitApi

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal class GifApiImpl constructor(
    private val url: String,
    interceptors: ArrayList<Interceptor>
) : GifApi {
    companion object {
        /**
         * The same value is used for the read, write and connect timeouts, giving 120 seconds
         * each.
         */
        private const val HTTP_TIME_OUT_SECONDS = 120L
    }

    private val gifRetrofitApi: GifRetrofitApi

    init {
        val httpClientBuilder = OkHttpClient.Builder()
        httpClientBuilder.readTimeout(HTTP_TIME_OUT_SECONDS, TimeUnit.SECONDS)
        httpClientBuilder.writeTimeout(HTTP_TIME_OUT_SECONDS, TimeUnit.SECONDS)
        httpClientBuilder.connectTimeout(HTTP_TIME_OUT_SECONDS, TimeUnit.SECONDS)
        interceptors.forEach { httpClientBuilder.addInterceptor(it) }
        val client: OkHttpClient = httpClientBuilder.build()

        // Lenient Gson accepts JSON that strict parsing would reject.
        val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
            .client(client)
            .build()
        gifRetrofitApi = retrofit.create(GifRetrofitApi::class.java)
    }

    /**
     * Only the query varies; q_type is always "gif" and q_size_px is always "small".
     */
    override suspend fun findGif(query: String): GifResponse = gifRetrofitApi.findGif(query, "gif", "small")

    override fun getUrl(): String = url
}
