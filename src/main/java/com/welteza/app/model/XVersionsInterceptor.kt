/*
 * An OkHttp interceptor that adds two headers to each request it sees, a fixed app version and the
 * device SDK level, then passes the request on.
 */
package com.welteza.app.model

import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response

class XVersionsInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val sourceRequest = chain.request()

        val modifiedRequest = sourceRequest.newBuilder()
        modifiedRequest.addHeader("X-AppVersion", "107.1")
        modifiedRequest.addHeader("X-AndroidVersion", Build.VERSION.SDK_INT.toString())

        return chain.proceed(modifiedRequest.build())
    }
}
