/*
 * Fetches the live slice list for a single sport. It builds a request, fills it from the network
 * provider, calls the Retrofit API and wraps the request and response in a bundle. Any failure is
 * routed through the non-auth error interceptors and then rethrown.
 */
package com.work.api_v1.api.impl

import com.work.api_v1.NetworkEnvironment
import com.work.api_v1.api.SliceApi
import com.work.api_v1.model.NetworkV1Bundle
import com.work.api_v1.model.SliceConcreteSportRequest
import com.work.api_v1.model.SliceResponse
import com.work.api_v1.retrofit.SliceRetrofitApi

class SliceApiImpl(
    networkEnvironment: NetworkEnvironment,
    private val sliceRetrofitApi: SliceRetrofitApi
) : BaseApiImpl(networkEnvironment), SliceApi {
    override suspend fun getLiveSliceForSport(sportId: Int): NetworkV1Bundle<SliceConcreteSportRequest, List<SliceResponse>> {
        return try {
            // The request is created through its no-argument constructor.
            val request = SliceConcreteSportRequest::class.java.getDeclaredConstructor().newInstance()
            // Provider values are applied first, so the live flag and sport id set next are not
            // overwritten by this call.
            request.apply(networkProvider)
            request.apply {
                isLive = 1
                this.sportId = sportId
            }

            sliceRetrofitApi
                .getSlice(
                    request = request
                )
                .let {
                    // An error reported inside the response body becomes an exception here, which
                    // the catch block below handles.
                    it.throwIfErrorInResponse()
                    // A response with no data yields an empty list rather than an error.
                    NetworkV1Bundle(
                        request = request,
                        response = it.data ?: arrayListOf()
                    )
                }
        } catch (x: Throwable) {
            // A network exception found by peekOlimpNetworkException is used if present; otherwise
            // the original throwable is passed on.
            val error = peekOlimpNetworkException(x) ?: x
            // Request does not require authorization
            for (interceptor in nonAuthErrorInterceptors) {
                interceptor.proceed(error)
            }
            // The interceptors only observe the error, and the caller always receives it.
            throw error
        }
    }
}
