/*
 * Collects OkHttp interceptors and hands them, with the base URL, to GifApiImpl. The header
 * interceptor always comes first because init adds it before any withInterceptor call can run.
 */
package com.work.gif_api.builder

import com.work.gif_api.GifApi
import com.work.gif_api.impl.GifApiImpl
import com.work.gif_api.interceptor.GifHeaderInterceptor

import okhttp3.Interceptor

class GifApiBuilder private constructor(
    private val url: String
) {
    private val interceptors: ArrayList<Interceptor> = ArrayList()

    companion object {
        fun create(url: String = "https://api.imgur.com"): GifApiBuilder = GifApiBuilder(url)
    }

    init {
        interceptors.add(GifHeaderInterceptor())
    }

    /**
     * A null interceptor is skipped and the builder is still returned, so chained calls keep
     * working.
     */
    fun withInterceptor(interceptor: Interceptor?): GifApiBuilder {
        if (interceptor == null) return this
        interceptors.add(interceptor)
        return this
    }

    fun build(): GifApi = GifApiImpl(url, interceptors)
}
