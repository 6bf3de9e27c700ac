/*
 * Requests the sport-games TV lobby and lets the mapper extract its URL.
 */
package com.welteza.app.repository.impl

import com.welteza.app.mapper.SportGamesTvMapper
import com.welteza.app.network.NetworkScopeV1Provider
import com.welteza.app.repository.SportGamesTvRepository
import com.work.api_v1.model.LobbyResponse

class SportGamesTvRepositoryImpl(
    private val provider: NetworkScopeV1Provider,
    private val mapper: SportGamesTvMapper
) : SportGamesTvRepository {

    override suspend fun getUrl(): String {
        // The response is cast to LobbyResponse, so any other response type throws
        // ClassCastException before mapping.
        return (provider.provideNetworkScopeV1().sportGamesTvApi
            .getLobbyUrl()
            .response as LobbyResponse)
            .let(mapper::mapUrl)
    }

}
