/*
 * Fetches sport lists for the live, line, time-filtered line and all-sports views through the
 * retrofit service. Each method builds a fresh request, fills it from networkProvider, sets its
 * own flags and returns the request paired with the response data. Every method handles failures
 * the same way. The caught throwable is replaced by the base helper's unwrapped exception when the
 * helper finds one. That error is then handed to each non-auth error interceptor and rethrown, so
 * callers still receive the failure.
 */
package com.work.api_v1.api.impl

import com.work.api_v1.NetworkEnvironment
import com.work.api_v1.api.SportsApi
import com.work.api_v1.model.AllSportsRequest
import com.work.api_v1.model.AllSportsResponse
import com.work.api_v1.model.NetworkV1Bundle
import com.work.api_v1.model.SportsRequest
import com.work.api_v1.model.SportsResponse
import com.work.api_v1.model.SportsWithTimeRequest
import com.work.api_v1.retrofit.SportsRetrofitApi

internal class SportsApiImpl(
    networkEnvironment: NetworkEnvironment,
    private val sportsRetrofitApi: SportsRetrofitApi,
) : BaseApiImpl(networkEnvironment), SportsApi {

    override suspend fun getLiveSports(): NetworkV1Bundle<SportsRequest, List<SportsResponse>> {
        try {
            val request = SportsRequest()
            // The request is filled from networkProvider before the flags below are set, so those
            // flags are the final values sent.
            request.apply(networkProvider)
            // The live flag is sent as an integer: 1 here for live sports, and 0 in the line
            // methods below.
            request.isLive = 1
            val response = sportsRetrofitApi.getSports(request = request)
            // This check runs before data is read, so an error response reaches the catch block
            // instead of producing a bundle.
            throwIfErrorInResponse(response)
            // A null data field becomes an empty list rather than an error.
            return NetworkV1Bundle(request, response.data ?: ArrayList())
        } catch (t: Throwable) {
            // If the helper returns null, the original throwable is kept, so there is always a
            // non-null error to report and rethrow.
            val error = peekOlimpNetworkException(t) ?: t
            // Interceptors see the error before it propagates.
            nonAuthErrorInterceptors.forEach { it.proceed(error) }
            throw error
        }
    }

    override suspend fun getLineSports(): NetworkV1Bundle<SportsRequest, List<SportsResponse>> {
        try {
            val request = SportsRequest()
            request.apply(networkProvider)
            request.isLive = 0
            val response = sportsRetrofitApi.getSports(request = request)
            throwIfErrorInResponse(response)
            return NetworkV1Bundle(request, response.data ?: ArrayList())
        } catch (t: Throwable) {
            val error = peekOlimpNetworkException(t) ?: t
            nonAuthErrorInterceptors.forEach { it.proceed(error) }
            throw error
        }
    }

    override suspend fun getLineSportsByTime(time: Int): NetworkV1Bundle<SportsWithTimeRequest, List<SportsResponse>> {
        try {
            val request = SportsWithTimeRequest()
            request.apply(networkProvider)
            request.isLive = 0
            // The time value is passed through as given, with no range check here.
            request.time = time
            val response = sportsRetrofitApi.getSports(request = request)
            throwIfErrorInResponse(response)
            return NetworkV1Bundle(request, response.data ?: ArrayList())
        } catch (t: Throwable) {
            val error = peekOlimpNetworkException(t) ?: t
            nonAuthErrorInterceptors.forEach { it.proceed(error) }
            throw error
        }
    }

    override suspend fun getAllSports(): NetworkV1Bundle<AllSportsRequest, List<AllSportsResponse>> {
        try {
            val request = AllSportsRequest()
            request.apply(networkProvider)
            // This request gets no live flag or time, only what networkProvider supplies.
            val response = sportsRetrofitApi.getAllSports(request)
            throwIfErrorInResponse(response)
            return NetworkV1Bundle(request, response.data ?: ArrayList())
        } catch (t: Throwable) {
            val error = peekOlimpNetworkException(t) ?: t
            nonAuthErrorInterceptors.forEach { it.proceed(error) }
            throw error
        }
    }
}
