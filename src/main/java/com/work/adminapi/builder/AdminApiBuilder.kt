/*
 * Collects a base URL and any OkHttp interceptors, then builds an AdminApiImpl from them;
 * withInterceptor returns the same builder so the calls chain.
 */
package com.work.adminapi.builder

import com.work.adminapi.AdminApi
import com.work.adminapi.impl.AdminApiImpl
import okhttp3.Interceptor

class AdminApiBuilder private constructor(
    private val url: String?
) {

    private val interceptors: MutableList<Interceptor> = mutableListOf()

    companion object {

        fun create(url: String?): AdminApiBuilder {
            return AdminApiBuilder(url)
        }

    }

    fun withInterceptor(interceptor: Interceptor?): AdminApiBuilder {
        interceptors.apply {
            // A null interceptor is skipped, so a caller can pass an optional one without checking
            // it first.
            if (interceptor == null) return@apply
            add(interceptor)
        }
        return this
    }

    fun build(): AdminApi =
        AdminApiImpl(url, interceptors)

}
