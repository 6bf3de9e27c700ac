/*
 * Fetches the API base URL from an admin endpoint: a fixed path and version, plus an optional FCM
 * token, login and network country code, go into the query, a blocking request returns JSON, and
 * that JSON's data.api_url is used. Every failure path yields defaultApiUrl.
 */
package com.welteza.app.network.modeResolverImpl

import android.content.Context
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.network.ProxyModeResolver
import com.welteza.app.storage.FcmTokenStorage
import com.welteza.app.util.getNetworkCountryISO
import com.welteza.app.util.ptl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request

class ProxyModeResolverAdmin(
    private val adminApiUrl: String,
    private val defaultApiUrl: String,
    private val fcmTokenStorage: FcmTokenStorage
) : ProxyModeResolver {

    override suspend fun loadUrl(
        context: Context,
        olimpAppEnvironment: OlimpAppEnvironment
    ): String {
        ptl("call")

        return try {
            val httpUrl = adminApiUrl.toHttpUrlOrNull()
            // An unparsable adminApiUrl skips the network entirely and returns defaultApiUrl.
            return if (httpUrl != null) {
            val urlBuilder = httpUrl
                .newBuilder()
                .addPathSegments("api/v1/build/olimpbet/application")
                .addQueryParameter("version", "2.13")

                // Each optional parameter is added only when its source is non-null, so a user
                // with no login sends no login parameter.
                fcmTokenStorage.getFcmTokenImmediately()?.also {
                    urlBuilder.addQueryParameter("fcm_token", it)
                }

                olimpAppEnvironment.user()?.login?.also {
                    urlBuilder.addQueryParameter("login", it)
                }

                getNetworkCountryISO(context)?.also {
                    urlBuilder.addQueryParameter("country_code", it)
                }

            val requestBuilder = Request.Builder()
                .url(urlBuilder.build())

            val client = OkHttpClient()
            val response = client.newCall(requestBuilder.build()).execute()

            // The body is read as text whatever the HTTP status; a missing body, an absent data
            // object or an absent api_url all end in defaultApiUrl.
            val apiUrl = response
                .body
                ?.string()
                ?.let { jsonString ->
                    Gson().fromJson(jsonString, AdminResponse::class.java)
                        .data
                        ?.apiUrl
                }

                apiUrl ?: defaultApiUrl
            } else defaultApiUrl
        } catch (throwable: Throwable) {
            ptl("error", throwable)
            defaultApiUrl
        }
    }

    /**
     * Gson target for {"data": {"api_url": "..."}}; absent keys leave the fields null.
     */
    class AdminResponse {

        @SerializedName("data")
        val data: Data? = null

        class Data {
            @SerializedName("api_url")
            val apiUrl: String? = null
        }
    }
}
