/*
 * Flattens a results bundle into one Result per item for the given sport. The championship name
 * comes from the enclosing response, and the date goes through getTimeWithOffset with the bundle's
 * request.
 */
package com.welteza.app.mapper.impl

import com.welteza.app.mapper.ResultsMapper
import com.welteza.app.model.Result
import com.welteza.app.util.get
import com.welteza.app.util.getTimeWithOffset
import com.work.api_v1.model.MatchesResultsRequest
import com.work.api_v1.model.MatchesResultsResponse
import com.work.api_v1.model.NetworkV1Bundle

class ResultsMapperImpl : ResultsMapper {

    override fun mapFromResponse(sportId: Int, bundle: NetworkV1Bundle<MatchesResultsRequest, List<MatchesResultsResponse>>) = buildList {
        // A null items list adds nothing, and the output keeps response order, then item order.
        bundle.response.forEach { response ->
            response.items?.forEach { item ->
                add(
                    Result(
                        matchId = item.matchId.get(),
                        sportId = sportId,
                        champAndMatchNames = response.champAndMatchName.get(),
                        teamsNames = item.teamNames.get(),
                        mainResult = item.data?.main.get(),
                        date = item.date.getTimeWithOffset(bundle.request)
                    )
                )
            }
        }
    }
}
