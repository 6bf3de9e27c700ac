/*
 * Asks a rotator service which proxy URL to use: a GET to the rotator's api/proxy path carries the
 * OS type, a fixed version and an optional FCM token, login and country code as headers, and the
 * JSON field proxy is turned into a URL. Failures are reported through olimpReport and fall back
 * to defaultApiUrl.
 */
package com.welteza.app.network.modeResolverImpl

import android.content.Context
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.network.ProxyModeResolver
import com.welteza.app.report.OlimpReport
import com.welteza.app.storage.FcmTokenStorage
import com.welteza.app.util.createLoggingInterceptor
import com.welteza.app.util.getNetworkCountryISO
import com.welteza.app.util.getUrl
import com.welteza.app.util.ptl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class ProxyModeResolverRotator(
    private val rotatorUrl: String,
    private val defaultApiUrl: String,
    private val olimpReport: OlimpReport,
    private val fcmTokenStorage: FcmTokenStorage
) : ProxyModeResolver {

    override suspend fun loadUrl(
        context: Context,
        olimpAppEnvironment: OlimpAppEnvironment
    ): String {
        ptl("call")

        return try {
            val url = rotatorUrl.toHttpUrlOrNull()

            // An unparsable rotatorUrl returns defaultApiUrl without a request or an error report.
            if (url != null) {
                val urlBuilder = url
                    .newBuilder()
                    .addPathSegments("api/proxy")

                val requestBuilder = Request.Builder()
                    .url(urlBuilder.build())
                    .addHeader("OSTYPE", "android")
                    .addHeader("VERSION", "2.13")

                fcmTokenStorage.getFcmTokenImmediately()?.also {
                    requestBuilder.addHeader("FCMTOKEN", it)
                }

                olimpAppEnvironment.user()?.login?.also {
                    requestBuilder.addHeader("LOGIN", it)
                }

                getNetworkCountryISO(context)?.also {
                    requestBuilder.addHeader("APPCC", it)
                }

                // The logging interceptor may be null, in which case the client runs without it.
                val logger = createLoggingInterceptor()

                // Write, read and connect each time out after TIMEOUT seconds, that is 30 s; a
                // timeout throws and lands in the catch block.
                val clientBuilder = OkHttpClient.Builder()
                    .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                    .connectTimeout(TIMEOUT, TimeUnit.SECONDS)

                if (logger != null) clientBuilder.addInterceptor(logger)

                val client = clientBuilder.build()

                val response = client.newCall(requestBuilder.build()).execute()

                response
                    .body
                    ?.string()
                    ?.let { jsonString ->
                        val proxyString = JSONObject(jsonString).optString("proxy", defaultApiUrl)
                        getUrl(proxyString) ?: defaultApiUrl
                    }
                    ?: defaultApiUrl
            } else defaultApiUrl
        } catch (throwable: Throwable) {
            // Reports both the throwable itself and a rotator error built from its class name and
            // message, falling back to localizedMessage and then "NO MESSAGE".
            olimpReport.sendThrowable(throwable)
            olimpReport.sendRotatorError(
                throwable.javaClass.simpleName,
                throwable.message ?: throwable.localizedMessage ?: "NO MESSAGE"
            )

            ptl("error", throwable)
            defaultApiUrl
        }
    }


    companion object {
        private const val TIMEOUT = 30L
    }
}
