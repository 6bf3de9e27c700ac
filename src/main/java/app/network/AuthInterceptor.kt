/*
 * Adds an Authorization header carrying the provider's key to each outgoing request; when getKey
 * returns null, the request goes out unchanged.
 */
package app.network

import okhttp3.Interceptor
import okhttp3.Response
import app.config3.LiveChatCustomerApi
import java.io.IOException

class AuthInterceptor(
    val provider: LiveChatCustomerApi.Labeled
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        val key = provider.getKey()
        key?.let { request.addHeader("Authorization", it) }
        return chain.proceed(request.build())
    }
}
