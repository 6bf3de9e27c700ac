/*
 * Builds a NetworkScopeV2 backed by two Retrofit instances, one for each of the two base URLs,
 * both using the same interceptor chain. Callers get a builder through create, register
 * interceptors with addInterceptor, then call build. build copies the registered interceptors,
 * appends a default-headers interceptor, and gives each Retrofit its own createOkHttpClient call.
 * The error interceptor list is passed straight to NetworkCore.
 */
package com.work.api_v2.builder

import com.work.api_common.ext.createGson
import com.work.api_common.ext.createOkHttpClient
import com.work.api_common.ext.createRetrofit
import com.work.api_common.interceptor.ErrorInterceptor
import com.work.api_common.interceptor.HeadersInterceptor
import com.work.api_v2.NetworkCore
import com.work.api_v2.NetworkScopeV2
import okhttp3.Interceptor
import retrofit2.converter.gson.GsonConverterFactory

class NetworkBuilder private constructor(
    private val euroDriveApiUrl: String,
    private val bestExpressApiUrl: String,
) {

    /**
     * Holds interceptors registered before build. Because build works on a copy, later additions
     * never reach a scope that has already been built.
     */
    private val interceptors = mutableListOf<Interceptor>()

    private val errorInterceptors = mutableListOf<ErrorInterceptor>()

    fun addInterceptor(interceptor: Interceptor?) {
        // A null interceptor is silently ignored.
        interceptor ?: return
        interceptors.add(interceptor)
    }

    /**
     * Builds [NetworkScopeV2]
     */
    fun build(): NetworkScopeV2 {
        // Working on a copy keeps HeadersInterceptor out of the builder's own list, so repeated
        // build calls do not stack duplicate header interceptors.
        val mutableInterceptors = mutableListOf<Interceptor>()
        mutableInterceptors.addAll(interceptors)
        // The map starts empty, so it always ends up holding only Content-Type: application/json.
        @Suppress("MoveVariableDeclarationIntoWhen")
        val defaultHeaders = mutableMapOf<String, String>().apply {
            if (!containsKey("Content-Type")) {
                put("Content-Type", "application/json")
            }
        }
        // Appended after the caller's interceptors, so it runs last in this chain.
        mutableInterceptors.add(HeadersInterceptor(defaultHeaders))

        val euroDriveRetrofit = euroDriveApiUrl.createRetrofit(
            converters = listOf(GsonConverterFactory.create(createGson())),
            okHttpClient = mutableInterceptors.createOkHttpClient()
        )

        val bestApiRetrofit = bestExpressApiUrl.createRetrofit(
            converters = listOf(GsonConverterFactory.create(createGson())),
            okHttpClient = mutableInterceptors.createOkHttpClient()
        )

        return NetworkCore(
            euroDriveApiRetrofit = euroDriveRetrofit,
            bestExpressApiRetrofit = bestApiRetrofit,
            errorInterceptors = errorInterceptors
        )
    }

    companion object {
        /**
         * Creates [NetworkBuilder] for the given EuroDrive and BestExpress API urls.
         */
        fun create(
            euroDriveApiUrl: String,
            bestApiExpressUrl: String
        ): NetworkBuilder {
            // Arguments are passed by position: the first URL is EuroDrive and the second is
            // BestExpress.
            return NetworkBuilder(euroDriveApiUrl, bestApiExpressUrl)
        }
    }
}
