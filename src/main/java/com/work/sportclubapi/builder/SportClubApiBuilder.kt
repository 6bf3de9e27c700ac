/*
 * Collects the base url and optional interceptors, then hands both to SportClubApiImpl when build
 * is called.
 */
package com.work.sportclubapi.builder

import com.work.sportclubapi.SportClubApi
import com.work.sportclubapi.impl.SportClubApiImpl
import okhttp3.Interceptor

class SportClubApiBuilder private constructor(private val url: String?) {

    companion object {

        fun create(url: String?): SportClubApiBuilder =
            SportClubApiBuilder(url)
    }

    private val interceptors = ArrayList<Interceptor>()

    /**
     * A null interceptor is skipped, and the builder itself is returned either way so calls can
     * chain.
     */
    fun withInterceptor(interceptor: Interceptor?): SportClubApiBuilder = interceptor?.let {
        interceptors.add(it)
        this
    } ?: this

    fun build(): SportClubApi {
        return SportClubApiImpl(url, interceptors)
    }

}
