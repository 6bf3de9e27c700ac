/*
 * Fetches bonus details for an id through the actions API of the v1 network scope, then passes the
 * raw response and the same id to the mapper that builds the screen model.
 */
package com.welteza.app.repository.impl

import com.welteza.app.mapper.BonusInfoMapper
import com.welteza.app.model.forScreens.bonusInfoFlow.BonusInfo
import com.welteza.app.network.NetworkScopeV1Provider
import com.welteza.app.repository.BonusInfoRepository

class BonusInfoRepositoryImpl(
    private val networkScopeV1Provider: NetworkScopeV1Provider,
    private val bonusInfoMapper: BonusInfoMapper
) : BonusInfoRepository {

    override suspend fun getBonusInfo(id: Int): BonusInfo {
        // The network scope is requested from the provider on every call instead of being stored
        // in a field.
        val response = networkScopeV1Provider.provideNetworkScopeV1().actionsApi.getBonusInfo(id).response
        return bonusInfoMapper.mapFromResponse(id, response)
    }
}
