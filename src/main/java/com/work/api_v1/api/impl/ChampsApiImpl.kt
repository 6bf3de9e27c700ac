/*
 * Requests the championship list for a sport id, a time value and a live flag. The body is created
 * by reflection and filled from networkProvider first, then given this call's own fields. An error
 * response or missing data becomes an exception. That exception is unwrapped, passed to the
 * non-auth interceptors and rethrown, and on success the request is returned with the list.
 */
package com.work.api_v1.api.impl

import com.work.api_common.exceptions.NoResponseDataException
import com.work.api_v1.NetworkEnvironment
import com.work.api_v1.api.ChampsApi
import com.work.api_v1.model.ChampsRequest
import com.work.api_v1.model.ChampsResponse
import com.work.api_v1.model.NetworkV1Bundle
import com.work.api_v1.retrofit.ChampsRetrofitApi

internal class ChampsApiImpl(
    networkEnvironment: NetworkEnvironment,
    private val champsRetrofitApi: ChampsRetrofitApi
) : BaseApiImpl(networkEnvironment), ChampsApi {

    override suspend fun getChamps(
        sportId: Int,
        time: Int,
        isLive: Boolean
    ): NetworkV1Bundle<ChampsRequest, List<ChampsResponse>> {
        return try {
            val body = ChampsRequest::class.java.getDeclaredConstructor().newInstance()
            body.apply(networkProvider)
            // The request carries the flag as an integer, so true is sent as 1 and false as 0.
            body.isLive = if (isLive) 1 else 0
            body.sportId = sportId
            body.time = time

            val response = champsRetrofitApi.getChamps(body)
            throwIfErrorInResponse(response)
            val data = response.data ?: throw NoResponseDataException
            NetworkV1Bundle(body, data)
        } catch (t: Throwable) {
            val error: Throwable = t.peekOlimpNetworkException() ?: t
            nonAuthErrorInterceptors.forEach { it.proceed(error) }
            throw error
        }
    }
}
