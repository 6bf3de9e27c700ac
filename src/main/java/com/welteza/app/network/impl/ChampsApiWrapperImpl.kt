/*
 * Fetches championships for one sport through the champs API of the v1 network scope and maps the
 * raw response into Championship models.
 */
package com.welteza.app.network.impl

import com.welteza.app.mapper.ChampsMapper
import com.welteza.app.model.Championship
import com.welteza.app.network.ChampsApiWrapper
import com.welteza.app.network.NetworkScopeV1Provider

class ChampsApiWrapperImpl(
    private val networkScopeV1Provider: NetworkScopeV1Provider,
    private val mapper: ChampsMapper
) : ChampsApiWrapper {

    override suspend fun getChampsForSport(sportId: Int, isLive: Boolean, time: Int): List<Championship> {
        // The scope is requested on every call rather than stored in a field.
        val response = with(networkScopeV1Provider.provideNetworkScopeV1()) {
            champsApi.getChamps(sportId = sportId, time = time, isLive = isLive).response
        }

        return mapper.mapFromChampsResponse(response)
    }

}
