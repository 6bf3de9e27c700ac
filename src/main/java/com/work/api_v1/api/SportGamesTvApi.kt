/*
 * One argument-free suspend call that returns a LobbyResponse bundle for a lobby URL.
 */
package com.work.api_v1.api

import com.work.api_v1.model.LobbyRequest
import com.work.api_v1.model.LobbyResponse
import com.work.api_v1.model.NetworkV1Bundle

interface SportGamesTvApi {
    suspend fun getLobbyUrl(): NetworkV1Bundle<LobbyRequest, LobbyResponse>
}
