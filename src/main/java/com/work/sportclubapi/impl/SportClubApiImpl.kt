/*
 * Implements SportClubApi on top of Retrofit. The constructor builds one OkHttp client and
 * Retrofit proxy from the url and interceptors. Each call then delegates to that proxy and
 * suspends until Gson has parsed the response. A null url leaves the proxy null, so both calls
 * throw instead of making a request.
 */
package com.work.sportclubapi.impl

import com.google.gson.GsonBuilder
import com.work.sportclubapi.SportClubApi
import com.work.sportclubapi.model.BetRadarIdsResponse
import com.work.sportclubapi.model.TimelineResponse
import com.work.sportclubapi.retrofit.SportClubRetrofitApi
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class SportClubApiImpl(
    private val url: String?,
    interceptors: List<Interceptor>
) : SportClubApi {

    /**
     * One exception instance is created up front and rethrown by every call made without a url.
     */
    private val notAllowedThrowable =
        IOException("SportClub API is not allowed, url = null")

    // Without a url no client is built and every call fails with notAllowedThrowable
    private val sportClubRetrofitApi: SportClubRetrofitApi? =
        if (url == null) {
            null
        } else {
            val okHttpClient = OkHttpClient.Builder().apply {
                readTimeout(HTTP_TIME_OUT_SECONDS.toLong(), TimeUnit.SECONDS)
                writeTimeout(HTTP_TIME_OUT_SECONDS.toLong(), TimeUnit.SECONDS)
                connectTimeout(HTTP_TIME_OUT_SECONDS.toLong(), TimeUnit.SECONDS)
                // Interceptors run in the order they were added to the builder.
                interceptors.forEach {
                    addInterceptor(it)
                }
            }.build()
            // Retrofit rejects a malformed base url here, so a bad non-null url fails during
            // construction rather than on the first call.
            val retrofit = Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
                .client(okHttpClient)
                .build()
            retrofit.create(SportClubRetrofitApi::class.java)
        }

    override fun getUrl(): String? = url

    override suspend fun getTimeline(betRadarId: Long): TimelineResponse =
        (sportClubRetrofitApi ?: throw notAllowedThrowable).getTimeline(betRadarId)

    override suspend fun getBetRadarIds(isLive: Boolean): BetRadarIdsResponse =
        (sportClubRetrofitApi ?: throw notAllowedThrowable).getBetRadarIds(isLive)

    companion object {
        private const val HTTP_TIME_OUT_SECONDS = 120L
    }
}
