/*
 * Validates emails against the Debounce service: the init block builds one OkHttp client with
 * 120-second timeouts plus the supplied interceptors, wraps it in a Retrofit service with a
 * lenient Gson converter, and checkEmail forwards each address together with the fixed API key.
 */
package com.work.debounceapi.impl

import com.google.gson.GsonBuilder
import com.work.debounceapi.DebounceApi
import com.work.debounceapi.model.DebounceResponse
import com.work.debounceapi.retrofit.DebounceRetrofitApi
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class DebounceApiImpl(override val url: String, interceptors: ArrayList<Interceptor>) :
        DebounceApi {

    private val debounceRetrofitApi: DebounceRetrofitApi

    companion object {
        private const val API_KEY = "YOUR_API_KEY"
        private const val HTTP_TIME_OUT_SECONDS: Long = 120
    }

    init {
        val client = OkHttpClient.Builder()
                .readTimeout(HTTP_TIME_OUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(HTTP_TIME_OUT_SECONDS, TimeUnit.SECONDS)
                .connectTimeout(HTTP_TIME_OUT_SECONDS, TimeUnit.SECONDS)
                .apply {
                    // Interceptors are added in list order and read only here, so later changes to
                    // the builder's list do not reach this client.
                    interceptors.forEach { addInterceptor(it) }
                }
                .build()

        // Lenient Gson tolerates loosely formed JSON responses instead of failing.
        val debounceRetrofitApi = Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(
                        GsonConverterFactory.create(GsonBuilder().setLenient().create())
                )
                .client(client)
                .build()
                .create(DebounceRetrofitApi::class.java)

        this.debounceRetrofitApi = debounceRetrofitApi
    }

    override suspend fun checkEmail(email: String): DebounceResponse {
        return debounceRetrofitApi.checkEmail(API_KEY, email)
    }

}
