/*
 * Adds a fixed set of headers to every outgoing request; the companion provides ready-made JSON
 * header pairs to pass in.
 */
package app.http

import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(private val headers: Map<String, String>): Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().apply {
            for((key, value) in headers){
                // addHeader appends, so a header of the same name that is already on the request
                // stays alongside the new one.
                addHeader(key, value)
            }
        }.build()

        return chain.proceed(request)
    }

    companion object{
        val ACCEPT_JSON = "Accept" to "application/json"
        val CONTENT_TYPE_JSON = "Content-Type" to "application/json"
    }
}
