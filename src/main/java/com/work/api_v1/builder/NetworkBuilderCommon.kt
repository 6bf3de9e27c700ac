/*
 * Shared assembly for v1 scope builders: buildInternal merges the common error interceptors into
 * both error lists, appends the token interceptor, builds Retrofit, and passes URL, environment
 * and Retrofit to a factory supplied by the subclass.
 */
package com.work.api_v1.builder

import com.work.api_common.builder.AbstractNetworkBuilder
import com.work.api_common.ext.createGson
import com.work.api_common.ext.createOkHttpClient
import com.work.api_common.ext.createRetrofit
import com.work.api_common.interceptor.HeadersInterceptor
import com.work.api_v1.NetworkEnvironment
import com.work.api_v1.NetworkProvider
import com.work.api_v1.NetworkScopeV1Common
import com.work.api_v1.interceptor.XTokenInterceptor
import okhttp3.Interceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

abstract class NetworkBuilderCommon<T : NetworkScopeV1Common>(
    private val url: String,
    private val headers: Map<String, String>,
    private val networkProvider: NetworkProvider
) : AbstractNetworkBuilder() {

    abstract fun build(): T

    protected fun buildInternal(constructor: (String, NetworkEnvironment, Retrofit) -> T): T {
        // Merging happens here at build time, so common error interceptors registered on the
        // builder before build end up in both the non-auth and auth lists.
        nonAuthErrorInterceptors.addAll(commonErrorInterceptors)
        authErrorInterceptors.addAll(commonErrorInterceptors)

        // Added before generateRetrofit copies externalInterceptors, so the token interceptor sits
        // ahead of HeadersInterceptor in the list handed to createOkHttpClient.
        externalInterceptors.add(XTokenInterceptor(networkProvider))

        val retrofit: Retrofit = generateRetrofit()
        return constructor(url, NetworkEnvironment(nonAuthErrorInterceptors, authErrorInterceptors, networkProvider), retrofit)
    }

    protected fun generateRetrofit(): Retrofit {
        val interceptors: MutableList<Interceptor> = arrayListOf()
        interceptors.addAll(externalInterceptors)
        // Copied into a new map so adding the default Content-Type never alters the caller's
        // headers map.
        val newHeaders: HashMap<String, String> = HashMap()
        newHeaders.putAll(headers)
        // A caller-supplied Content-Type is kept and only a missing one defaults to JSON, e.g.
        // {Accept: x} becomes {Accept: x, Content-Type: application/json}; the key check is
        // case-sensitive, so a lowercase content-type key does not block the default.
        if (!newHeaders.containsKey("Content-Type")) {
            newHeaders["Content-Type"] = "application/json"
        }
        interceptors.add(HeadersInterceptor(newHeaders))
        return createRetrofit(url, listOf(GsonConverterFactory.create(createGson())), createOkHttpClient(interceptors))
    }
}
