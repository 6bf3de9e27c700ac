/*
 * Fetches bonus club data for the session request and locale through the Retrofit API, demands a
 * value from the response, and maps it to Sba with RangeMapper.mapRange.
 */
package api.impl

import api.request.SessionOnlyRequest
import app.drive.Sba
import app.mapping.RangeMapper
import app.utils.math.requireValue

class SbaFetchLambda(
    private val api: SbaApiImpl,
) : suspend (SessionOnlyRequest, String) -> Sba {
    override suspend fun invoke(
        request: SessionOnlyRequest,
        locale: String,
    ): Sba =
        api.sbaRetrofitApi
            .getBonusClub(
                request,
                locale,
            ).requireValue()
            .let(RangeMapper::mapRange)
}
