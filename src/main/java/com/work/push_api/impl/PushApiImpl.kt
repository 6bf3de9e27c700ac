/*
 * Implements PushApi over Retrofit and OkHttp. The constructor builds the whole client once, and
 * storeUser wraps its arguments in a StoreUserRequest and posts it. A null url leaves the Retrofit
 * service unset, so every later storeUser call throws an IOException instead of sending.
 */
package com.work.push_api.impl

import com.google.gson.GsonBuilder
import com.work.push_api.PushApi
import com.work.push_api.model.StoreUserRequest
import com.work.push_api.retrofit.PushRetrofitApi
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class PushApiImpl(
    override val url: String?,
    interceptors: ArrayList<Interceptor>,
) : PushApi {

    private val pushRetrofitApi: PushRetrofitApi?

    init {
        if (url == null) {
            pushRetrofitApi = null
        } else {
            val httpClientBuilder = OkHttpClient.Builder()
            httpClientBuilder.readTimeout(HTTP_TIME_OUT_SECONDS, TimeUnit.SECONDS)
            httpClientBuilder.writeTimeout(HTTP_TIME_OUT_SECONDS, TimeUnit.SECONDS)
            httpClientBuilder.connectTimeout(HTTP_TIME_OUT_SECONDS, TimeUnit.SECONDS)
            // Interceptors run in list order, and each one sees the request as the one before it
            // passed it on.
            interceptors.forEach { interceptor ->
                httpClientBuilder.addInterceptor(interceptor)
            }
            val httpClient: OkHttpClient = httpClientBuilder.build()
            // baseUrl throws IllegalArgumentException for a url it cannot parse, so a malformed
            // non-null url fails here at construction. The lenient Gson accepts loosely formed
            // JSON replies.
            pushRetrofitApi = Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
                .client(httpClient)
                .build()
                .create(PushRetrofitApi::class.java)
        }
    }

    override suspend fun storeUser(
        platform: String,
        langId: Int,
        fcmToken: String,
        bundleId: String,
        login: String,
        currencyId: Int,
        phone: String?,
        email: String?,
    ) {
        // With no service, the safe call gives null and the elvis throws. With a service, the call
        // returns Unit, so the throw never follows a real request, and HTTP failures come from
        // Retrofit as exceptions.
        pushRetrofitApi?.storeUser(
            StoreUserRequest(
                platform = platform,
                langId = langId,
                fcmToken = fcmToken,
                type = "ANDROID",
                bundleId = bundleId,
                login = login,
                currencyId = currencyId,
                phone = phone,
                email = email
            )
        ) ?: throw IOException("PushApi not created yet")
    }

    companion object {

        /**
         * Used for the read, write and connect timeouts alike, so each is two minutes.
         */
        private const val HTTP_TIME_OUT_SECONDS = 120L
    }
}
