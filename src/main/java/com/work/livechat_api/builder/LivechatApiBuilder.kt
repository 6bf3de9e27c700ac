/*
 * Collects OkHttp interceptors and passes them, with the base URL, to LivechatApiImpl. The init
 * block first adds a LivechatHeaderInterceptor built from the provider, so it precedes anything
 * added through withInterceptor.
 */
package com.work.livechat_api.builder

import com.work.livechat_api.LivechatApi
import com.work.livechat_api.LivechatParamsProvider
import com.work.livechat_api.impl.LivechatApiImpl
import com.work.livechat_api.interceptor.LivechatHeaderInterceptor

import okhttp3.Interceptor

class LivechatApiBuilder private constructor(
    private val url: String,
    private val provider: LivechatParamsProvider
) {
    private val interceptors: ArrayList<Interceptor> = ArrayList()

    companion object {
        // The provider has no default and comes after url, so a caller keeping the default url
        // must pass the provider by name.
        fun create(
            url: String = "https://api.livechatinc.com/",
            provider: LivechatParamsProvider
        ): LivechatApiBuilder = LivechatApiBuilder(url, provider)
    }

    init {
        interceptors.add(LivechatHeaderInterceptor(provider))
    }

    /**
     * A null interceptor is skipped and the builder is returned either way, so calls can chain.
     */
    fun withInterceptor(interceptor: Interceptor?): LivechatApiBuilder {
        if (interceptor == null) return this
        interceptors.add(interceptor)
        return this
    }

    fun build(): LivechatApi = LivechatApiImpl(url, interceptors)
}
