/*
 * Stamps each outgoing request with a fixed platform header plus the current user's phone and
 * login, read fresh from the environment on every call, then forwards the rebuilt request down the
 * chain.
 */
package com.welteza.app.network.interceptor

import com.welteza.app.model.OlimpAppEnvironment
import okhttp3.Interceptor
import okhttp3.Response

class VideoHeadersInterceptor(
    private val olimpAppEnvironment: OlimpAppEnvironment,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val newBuilder = chain.request().newBuilder()

        val user = olimpAppEnvironment.user()
        val phone = user?.phone
        val GUID = user?.login

        newBuilder.addHeader(KEY_PLATFORM, "KZAPP")

        // Null or empty values are skipped, so a request with no user carries only the platform
        // header.
        if (!phone.isNullOrEmpty()) newBuilder.addHeader(KEY_PHONE, phone)
        if (!GUID.isNullOrEmpty()) newBuilder.addHeader(KEY_GUID, GUID)

        return chain.proceed(newBuilder.build())
    }

    companion object {
        private const val KEY_PLATFORM = "X-Platform"
        private const val KEY_PHONE = "X-phone"
        private const val KEY_GUID = "X-guid"
    }
}
