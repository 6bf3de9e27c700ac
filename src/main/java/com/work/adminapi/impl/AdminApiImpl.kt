/*
 * Implements AdminApi over Retrofit. When a URL is given, the constructor builds one OkHttp client
 * and a Retrofit proxy of AdminRetrofitApi. Each method wraps its arguments into a request model
 * where needed and forwards them to that proxy. When the URL is null, no client is built and every
 * method throws the same prepared IOException instead of making a request. Gson is set to lenient,
 * so loosely formed JSON replies still parse.
 */
package com.work.adminapi.impl

import com.google.gson.GsonBuilder
import com.work.adminapi.AdminApi
import com.work.adminapi.model.BannersResponse
import com.work.adminapi.model.DeleteAllFavouritesRequest
import com.work.adminapi.model.LivechatAccessTokenResponse
import com.work.adminapi.model.SubscribeToFavouriteRequest
import com.work.adminapi.model.SubscriptionsRequest
import com.work.adminapi.model.SubscriptionsResponse
import com.work.adminapi.model.UnsubscribeFromFavouriteRequest
import com.work.adminapi.retrofit.AdminRetrofitApi
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class AdminApiImpl(
    override val url: String?,
    interceptors: List<Interceptor>
) : AdminApi {

    companion object {

        /**
         * The read, write and connect timeouts all use this value, so a stalled call can wait up
         * to 120 seconds in each phase.
         */
        private const val HTTP_TIME_OUT_SECONDS = 120L

    }

    /**
     * Built once during construction, and null exactly when url is null; the null checks in every
     * method test this.
     */
    private val adminRetrofitApi: AdminRetrofitApi? = if (url == null) null else {

        val client = OkHttpClient.Builder().apply {

            readTimeout(HTTP_TIME_OUT_SECONDS, TimeUnit.SECONDS)
            writeTimeout(HTTP_TIME_OUT_SECONDS, TimeUnit.SECONDS)
            connectTimeout(HTTP_TIME_OUT_SECONDS, TimeUnit.SECONDS)

            // Added in list order as application interceptors, so the first one given to the
            // builder runs first on each request.
            interceptors.forEach { interceptor ->
                addInterceptor(interceptor)
            }

        }.build()

        // Retrofit's baseUrl throws during construction for an address that does not parse as an
        // HTTP URL, so a bad non-null url fails here rather than on each call.
        val retrofit = Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
            .client(client)
            .build()

        retrofit.create(AdminRetrofitApi::class.java)

    }

    // Thrown by every call when no URL was configured
    private val notAllowedThrowable = IOException("Admin API is not allowed, url = null")

    override suspend fun getBanners(
        bundleId: String,
        langId: Int,
        appVersion: String
    ): BannersResponse =
        (adminRetrofitApi ?: throw notAllowedThrowable).getBanners(bundleId, langId, appVersion)

    override suspend fun getLiveChatAccessToken(
        login: String,
        bundleId: String
    ): LivechatAccessTokenResponse =
        (adminRetrofitApi ?: throw notAllowedThrowable).getLiveChatAccessToken(login, bundleId)

    /**
     * The login is wrapped in a SubscriptionsRequest before it is passed to the proxy.
     */
    override suspend fun getSubscriptions(login: String): SubscriptionsResponse =
        (adminRetrofitApi ?: throw notAllowedThrowable).getSubscriptions(SubscriptionsRequest(login))

    override suspend fun subscribeToFavourite(
        login: String,
        matchId: Long,
        matchName: String,
        matchDate: Long,
        type: String,
        champName: String,
        sportId: Int,
        team1Name: String,
        team2Name: String,
        betRadarId: Long,
        pushLink: String
    ) {

        (adminRetrofitApi ?: throw notAllowedThrowable).subscribeToFavourite(
            SubscribeToFavouriteRequest(
                login = login,
                matchId = matchId,
                matchName = matchName,
                matchDate = matchDate,
                type = type,
                champName = champName,
                sportId = sportId,
                team1Name = team1Name,
                team2Name = team2Name,
                betRadarId = betRadarId,
                pushLink = pushLink
            )
        )

    }

    override suspend fun unsubscribeFromFavourite(login: String, matchId: Long) {
        (adminRetrofitApi ?: throw notAllowedThrowable).unsubscribeFromFavourite(
            UnsubscribeFromFavouriteRequest(login = login, matchId = matchId)
        )
    }

    override suspend fun deleteAllFavourites(login: String) {
        (adminRetrofitApi ?: throw notAllowedThrowable).deleteAllFavourites(DeleteAllFavouritesRequest(login))
    }

}
