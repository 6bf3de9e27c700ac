/*
 * Loads championships for a sport by passing its id and live flag, plus the unchanged time value,
 * to the API wrapper.
 */
package com.welteza.app.repository.impl

import com.welteza.app.model.Championship
import com.welteza.app.model.Sport
import com.welteza.app.network.ChampsApiWrapper
import com.welteza.app.repository.ChampsRepository

class ChampsRepositoryImpl(private val champsApi: ChampsApiWrapper) : ChampsRepository {

    override suspend fun getChampsForSport(sport: Sport, time: Int): List<Championship> {
        return champsApi.getChampsForSport(sport.id, sport.isLive, time)
    }
}
