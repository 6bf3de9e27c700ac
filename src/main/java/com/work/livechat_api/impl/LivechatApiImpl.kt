/*
 * Builds an OkHttp client with the given interceptors in order, plus a Retrofit proxy using
 * lenient Gson, once at construction. Each LivechatApi call is then forwarded to that proxy.
 * uploadFile sends the file as a multipart part and returns the reply's url, or an empty string if
 * it is null. updateScore packs its arguments into an UpdateScoreRequest.
 */
package com.work.livechat_api.impl

import com.google.gson.GsonBuilder
import com.work.livechat_api.LivechatApi
import com.work.livechat_api.model.UpdateScoreRequest
import com.work.livechat_api.retrofit.LivechatRetrofitApi

import java.io.File
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal class LivechatApiImpl constructor(
    private val url: String,
    interceptors: ArrayList<Interceptor>
) : LivechatApi {
    companion object {
        /**
         * The same value is used for the read, write and connect timeouts, giving 120 seconds
         * each.
         */
        private const val HTTP_TIME_OUT_SECONDS = 120L
    }

    private val livechatRetrofitApi: LivechatRetrofitApi

    init {
        val httpClientBuilder = OkHttpClient.Builder()
        httpClientBuilder.readTimeout(HTTP_TIME_OUT_SECONDS, TimeUnit.SECONDS)
        httpClientBuilder.writeTimeout(HTTP_TIME_OUT_SECONDS, TimeUnit.SECONDS)
        httpClientBuilder.connectTimeout(HTTP_TIME_OUT_SECONDS, TimeUnit.SECONDS)
        interceptors.forEach { httpClientBuilder.addInterceptor(it) }
        val client: OkHttpClient = httpClientBuilder.build()

        val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
            .client(client)
            .build()
        this.livechatRetrofitApi = retrofit.create(LivechatRetrofitApi::class.java)
    }

    override suspend fun uploadFile(livechatLicense: String, mimeType: String, file: File): String =
        livechatRetrofitApi.uploadFile(
            livechatLicense, createBody(mimeType, file)
        ).url ?: ""

    /**
     * A comment that is empty or only whitespace, such as "  ", is passed to
     * UpdateScoreRequest.create as null instead of as text.
     */
    override suspend fun updateScore(
        livechatLicense: String,
        chatId: String,
        threadId: String,
        score: Int,
        comment: String
    ) = livechatRetrofitApi.updateScore(
        livechatLicense,
        UpdateScoreRequest.create(
            chatId, threadId, score, comment.takeIf { it.isNotBlank() }
        )
    )


    private fun createBody(mimeType: String, file: File): MultipartBody.Part {
        // If toMediaTypeOrNull cannot parse mimeType, the body gets a null media type instead of
        // throwing.
        val requestFile = RequestBody.create(mimeType.toMediaTypeOrNull(), file)
        // The form field is named "file" and uses the file's own name as its filename.
        return MultipartBody.Part.createFormData("file", file.name, requestFile)
    }

    override fun getUrl(): String = url
}
