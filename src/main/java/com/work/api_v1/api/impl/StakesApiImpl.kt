/*
 * Fetches the stakes for one match. It builds a request filled from networkProvider with the live
 * flag, sport id and match id, and returns it paired with the response data. A missing data field
 * is treated as a failure here, not replaced with a default. Every failure passes through the
 * non-auth error interceptors before it is rethrown.
 */
package com.work.api_v1.api.impl

import com.work.api_common.exceptions.NoResponseDataException
import com.work.api_v1.NetworkEnvironment
import com.work.api_v1.api.StakesApi
import com.work.api_v1.model.NetworkV1Bundle
import com.work.api_v1.model.StakesRequest
import com.work.api_v1.model.StakesResponse
import com.work.api_v1.retrofit.StakesRetrofitApi

internal class StakesApiImpl(
    networkEnvironment: NetworkEnvironment,
    private val stakesRetrofitApi: StakesRetrofitApi,
) : BaseApiImpl(networkEnvironment), StakesApi {

    override suspend fun getMatchesStakes(isLive: Boolean, matchId: Long, sportId: Int?): NetworkV1Bundle<StakesRequest, StakesResponse> {
        try {
            val request = StakesRequest()
            request.apply(networkProvider)
            // The Boolean is mapped to an integer flag, so isLive = true sends 1 and false sends
            // 0.
            request.isLive = if (isLive) 1 else 0
            // A null sportId is assigned unchanged.
            request.sportId = sportId
            request.matchId = matchId
            val response = stakesRetrofitApi.getMatchesStakes(request = request)
            throwIfErrorInResponse(response)
            // Null data throws NoResponseDataException, which the catch below also passes to the
            // interceptors before rethrowing.
            val data = response.data ?: throw NoResponseDataException
            return NetworkV1Bundle(request, data)
        } catch (t: Throwable) {
            val error = peekOlimpNetworkException(t) ?: t
            nonAuthErrorInterceptors.forEach { it.proceed(error) }
            throw error
        }
    }
}
