/*
 * Stakes for one match; sportId is nullable, so a caller may pass null and supply only matchId and
 * isLive.
 */
package com.work.api_v1.api

import com.work.api_v1.model.NetworkV1Bundle
import com.work.api_v1.model.StakesRequest
import com.work.api_v1.model.StakesResponse

interface StakesApi {
    suspend fun getMatchesStakes(
        isLive: Boolean,
        matchId: Long,
        sportId: Int?,
    ): NetworkV1Bundle<StakesRequest, StakesResponse>
}
