/*
 * Factory helpers for the JSON parser, the OkHttp client and the Retrofit instance. createGson
 * builds a lenient Gson, and createOkHttpClient applies fixed timeouts and the given interceptors.
 * createRetrofit combines a base URL, converter factories and that client.
 */
package com.work.api_common.ext

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * The same value is used for the read, write and connect timeouts, so each phase of a stalled call
 * can wait up to 120 seconds.
 */
private const val HTTP_TIME_OUT_SECONDS = 120L

public fun createGson(): Gson {
    return GsonBuilder().setLenient().create()
}

public fun createOkHttpClient(interceptors: List<Interceptor>): OkHttpClient {
    val builder = OkHttpClient.Builder()
    builder.readTimeout(HTTP_TIME_OUT_SECONDS, TimeUnit.SECONDS)
    builder.writeTimeout(HTTP_TIME_OUT_SECONDS, TimeUnit.SECONDS)
    builder.connectTimeout(HTTP_TIME_OUT_SECONDS, TimeUnit.SECONDS)
    // Interceptors are added in list order, which is the order OkHttp runs them on each request.
    interceptors.forEach(builder::addInterceptor)
    return builder.build()
}

public fun createRetrofit(
    url: String,
    converterFactories: List<Converter.Factory>,
    okHttpClient: OkHttpClient
): Retrofit {
    return Retrofit.Builder()
        .baseUrl(url)
        .apply {
            // Retrofit asks the factories in the order they were added and uses the first one that
            // handles a type.
            converterFactories.forEach { addConverterFactory(it) }
        }
        .client(okHttpClient)
        .build()
}

/** Extension form: the receiver is the base URL. */
@JvmName("createRetrofitFor")
public fun String.createRetrofit(converters: List<Converter.Factory>, okHttpClient: OkHttpClient): Retrofit =
    createRetrofit(this, converters, okHttpClient)

/** Extension form: the receiver is the interceptor list. */
@JvmName("createOkHttpClientOf")
public fun List<Interceptor>.createOkHttpClient(): OkHttpClient = createOkHttpClient(this)
