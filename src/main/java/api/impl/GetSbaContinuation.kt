/*
 * Fetches bonus-club data through the Retrofit interface of SbaApiImpl and maps it into an Sba
 * with RangeMapper.
 */
package api.impl

import api.request.SessionOnlyRequest
import app.drive.Sba
import app.mapping.RangeMapper
import app.utils.math.requireValue

internal class GetSbaContinuation(private val api: SbaApiImpl) : suspend (SessionOnlyRequest, String) -> Sba {
    override suspend fun invoke(
        request: SessionOnlyRequest,
        session: String,
    ): Sba {
        // The session argument goes in as requestId, and requireValue unwraps the reply before
        // mapping.
        val cachedRange =
            api.sbaRetrofitApi.getBonusClub(request = request, requestId = session).requireValue()
        return RangeMapper.mapRange(data = cachedRange)
    }
}
