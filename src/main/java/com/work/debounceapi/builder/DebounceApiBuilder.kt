/*
 * Collects a base URL, defaulting to the public Debounce API, and any interceptors; build then
 * creates a DebounceApiImpl whose client installs them in insertion order.
 */
package com.work.debounceapi.builder

import com.work.debounceapi.DebounceApi
import com.work.debounceapi.impl.DebounceApiImpl
import okhttp3.Interceptor

class DebounceApiBuilder private constructor(
    private val url: String,
) {

    private val interceptors = arrayListOf<Interceptor>()

    fun withInterceptor(interceptor: Interceptor?): DebounceApiBuilder {
        // Null interceptors are skipped so callers can pass an optional one and still chain.
        if (interceptor == null) return this
        interceptors.add(interceptor)
        return this
    }

    fun build(): DebounceApi {
        return DebounceApiImpl(url, interceptors)
    }

    companion object {
        private const val URL = "https://api.debounce.io/"

        fun create(url: String = URL): DebounceApiBuilder {
            return DebounceApiBuilder(url)
        }
    }
}
