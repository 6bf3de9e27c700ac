/*
 * Collects interceptors for subclasses to use when they build a network client. It holds one list
 * of OkHttp interceptors and three lists of ErrorInterceptor, split into auth, non-auth and common
 * groups. The single-item adders ignore null, while the list adders append every element as given.
 * All lists keep insertion order and accept duplicates.
 */
package com.work.api_common.builder

import com.work.api_common.interceptor.ErrorInterceptor
import okhttp3.Interceptor

public abstract class AbstractNetworkBuilder {

    /**
     * These lists are protected and mutable, so subclasses read them directly. Nothing here
     * removes entries, so each adder call can only grow a list.
     */
    protected val externalInterceptors: ArrayList<Interceptor> = ArrayList()
    protected val nonAuthErrorInterceptors: ArrayList<ErrorInterceptor> = arrayListOf()
    protected val authErrorInterceptors: ArrayList<ErrorInterceptor> = arrayListOf()
    protected val commonErrorInterceptors: ArrayList<ErrorInterceptor> = arrayListOf()


    public fun addAuthErrorInterceptor(errorInterceptor: ErrorInterceptor?) {
        if (errorInterceptor == null) {
            return
        }
        authErrorInterceptors.add(errorInterceptor)
    }

    public fun addNonAuthErrorInterceptor(errorInterceptor: ErrorInterceptor?) {
        if (errorInterceptor == null) {
            return
        }
        nonAuthErrorInterceptors.add(errorInterceptor)
    }

    public fun addCommonErrorInterceptor(errorInterceptor: ErrorInterceptor?) {
        if (errorInterceptor == null) {
            return
        }
        commonErrorInterceptors.add(errorInterceptor)
    }


    /**
     * No null check is needed here because the element type is non-null. An empty list leaves the
     * group unchanged.
     */
    public fun addAuthErrorInterceptors(errorInterceptors: List<ErrorInterceptor>) {
        authErrorInterceptors.addAll(errorInterceptors)
    }

    public fun addNonAuthErrorInterceptors(errorInterceptors: List<ErrorInterceptor>) {
        nonAuthErrorInterceptors.addAll(errorInterceptors)
    }

    public fun addCommonErrorInterceptors(errorInterceptors: List<ErrorInterceptor>) {
        commonErrorInterceptors.addAll(errorInterceptors)
    }


    public fun addInterceptor(interceptor: Interceptor?) {
        if (interceptor == null) return
        externalInterceptors.add(interceptor)
    }

    public fun addInterceptors(interceptors: List<Interceptor>) {
        externalInterceptors.addAll(interceptors)
    }

}
