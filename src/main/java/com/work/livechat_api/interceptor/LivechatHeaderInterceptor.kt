/*
 * Adds an Authorization header to each outgoing request when the provider returns a token, using
 * the token text unchanged; if it returns null, the request goes out as it came in.
 */
package com.work.livechat_api.interceptor

import com.work.livechat_api.LivechatParamsProvider
import okhttp3.Interceptor
import okhttp3.Response

class LivechatHeaderInterceptor(private val provider: LivechatParamsProvider) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder()
        provider.provideAccessToken()?.let { requestBuilder.addHeader("Authorization", it) }
        return chain.proceed(requestBuilder.build())
    }
}
