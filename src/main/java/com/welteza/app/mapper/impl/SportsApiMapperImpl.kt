/*
 * Maps sports responses into Sport models, sorted by each response's order in ascending order.
 */
package com.welteza.app.mapper.impl

import com.welteza.app.mapper.SportsApiMapper
import com.welteza.app.model.Sport
import com.welteza.app.util.get
import com.work.api_v1.model.AllSportsRequest
import com.work.api_v1.model.AllSportsResponse
import com.work.api_v1.model.NetworkV1Bundle
import com.work.api_v1.model.OlimpRequest
import com.work.api_v1.model.SportsResponse

class SportsApiMapperImpl : SportsApiMapper {

    /**
     * Keeps each sport's match count and takes the live flag from the caller.
     */
    override fun mapSportsV1(
        isLive: Boolean,
        request: OlimpRequest,
        response: List<SportsResponse>
    ) = response
        .sortedBy { it.order }
        .map { sport ->
            Sport(
                id = sport.id.get(),
                name = sport.name.get(),
                matchCount = sport.matchCount,
                isLive = isLive
            )
        }

    /**
     * Every sport from the all-sports list gets no match count and isLive false.
     */
    override fun mapAllSportsV1(bundle: NetworkV1Bundle<AllSportsRequest, List<AllSportsResponse>>) = bundle
        .response
        .sortedBy { it.order }
        .map { sport ->
            Sport(
                id = sport.id.get(),
                name = sport.name.get(),
                matchCount = null,
                isLive = false
            )
        }
}
