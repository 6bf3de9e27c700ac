/*
 * Copies each outgoing request and adds an Authorization header with a fixed Client-ID value
 * before passing it on down the chain.
 */
package com.work.gif_api.interceptor

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class GifHeaderInterceptor: Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder: Request.Builder = chain.request().newBuilder()
        requestBuilder.addHeader("Authorization", "Client-ID YOUR_IMGUR_CLIENT_ID")
        return chain.proceed(requestBuilder.build())
    }
}
