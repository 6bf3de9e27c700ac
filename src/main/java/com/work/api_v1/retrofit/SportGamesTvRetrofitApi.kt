/*
 * Declares one suspend POST for the lobby that sends a LobbyRequest and decodes an OlimpResponse
 * of LobbyResponse.
 */
package com.work.api_v1.retrofit

import com.work.api_v1.model.LobbyRequest
import com.work.api_v1.model.LobbyResponse
import com.work.api_v1.model.OlimpResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * API для спортивных игр TV
 */
interface SportGamesTvRetrofitApi {
    @POST("api/games/sportgamestv/lobby")
    suspend fun getLobby(
        @Body request: LobbyRequest
    ): OlimpResponse<LobbyResponse>
}
