/*
 * Declares one suspend POST to /api/stakes that sends a StakesRequest and decodes an OlimpResponse
 * of StakesResponse.
 */
package com.work.api_v1.retrofit

import com.work.api_v1.model.OlimpResponse
import com.work.api_v1.model.StakesRequest
import com.work.api_v1.model.StakesResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * API для получения ставок
 */
interface StakesRetrofitApi {
    @POST("/api/stakes")
    suspend fun getMatchesStakes(
        @Body request: StakesRequest
    ): OlimpResponse<StakesResponse>
}
