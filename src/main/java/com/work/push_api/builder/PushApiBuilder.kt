/*
 * Fluent builder that collects interceptors, ignoring null ones, and hands them with the url to
 * PushApiImpl.
 */
package com.work.push_api.builder

import com.work.push_api.PushApi
import com.work.push_api.impl.PushApiImpl
import okhttp3.Interceptor

class PushApiBuilder private constructor(private val url: String?) {

    private val interceptors: ArrayList<Interceptor> = ArrayList()

    fun withInterceptor(interceptor: Interceptor?): PushApiBuilder {
        interceptor?.let { interceptors.add(it) }
        return this
    }

    fun build(): PushApi {
        // The new instance reads the list only in its constructor, so interceptors added after
        // build never reach it.
        return PushApiImpl(url, interceptors)
    }

    companion object {

        fun create(url: String?): PushApiBuilder {
            return PushApiBuilder(url)
        }
    }
}
