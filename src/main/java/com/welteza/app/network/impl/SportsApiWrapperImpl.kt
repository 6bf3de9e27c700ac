/*
 * Fetches sport lists from the v1 sports API, drops any sport whose id is in disabledSportIds, and
 * passes the request plus the remaining sports to SportsApiMapper. Live and line lists go through
 * mapSportsV1 with an isLive flag. The all-sports list is repacked into a new NetworkV1Bundle for
 * mapAllSportsV1.
 */
package com.welteza.app.network.impl

import com.welteza.app.mapper.SportsApiMapper
import com.welteza.app.model.Sport
import com.welteza.app.network.NetworkScopeV1Provider
import com.welteza.app.network.SportsApiWrapper
import com.work.api_v1.model.NetworkV1Bundle

class SportsApiWrapperImpl(
    private val networkScopeV1Provider: NetworkScopeV1Provider,
    private val mapper: SportsApiMapper
) : SportsApiWrapper {

    override suspend fun getLiveSports(): List<Sport> {
        // The scope is asked from the provider on every call rather than held by this class.
        val networkV1Bundle = networkScopeV1Provider.provideNetworkScopeV1().sportsApi.getLiveSports()

        return mapper.mapSportsV1(
            isLive = true,
            networkV1Bundle.request,
            networkV1Bundle.response.filterNot { disabledSportIds.contains(it.id ?: 0) }
        )
    }

    override suspend fun getLineSports(): List<Sport> {
        val networkV1Bundle = networkScopeV1Provider.provideNetworkScopeV1().sportsApi.getLineSports()

        return mapper.mapSportsV1(
            isLive = false,
            networkV1Bundle.request,
            networkV1Bundle.response.filterNot { disabledSportIds.contains(it.id ?: 0) }
        )
    }

    override suspend fun getLineSportsByTime(time: Int): List<Sport> {
        val networkV1Bundle = networkScopeV1Provider.provideNetworkScopeV1().sportsApi.getLineSportsByTime(time = time)

        return mapper.mapSportsV1(
            isLive = false,
            networkV1Bundle.request,
            networkV1Bundle.response.filterNot { disabledSportIds.contains(it.id ?: 0) }
        )
    }

    override suspend fun getAllSports(): List<Sport> {
        val networkV1Bundle = networkScopeV1Provider.provideNetworkScopeV1().sportsApi.getAllSports()

        return mapper.mapAllSportsV1(
            NetworkV1Bundle(
                networkV1Bundle.request,
                networkV1Bundle.response.filterNot { disabledSportIds.contains(it.id ?: 0) }
            )
        )
    }

    companion object {
        // Sports with these ids are filtered out of every response
        val disabledSportIds = arrayOf(
            49,
            95,
            98,
            100,
            102,
            103,
            104,
            105,
            106,
            107,
            108,
            109,
            110,
            122,
            124
        )
    }
}
