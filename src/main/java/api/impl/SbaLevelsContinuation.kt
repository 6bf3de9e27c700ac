/*
 * Fetches the bonus club levels with the built request and token, requires a value in the
 * response, and maps it to SbaLevel values.
 */
package api.impl

import api.request.SessionPlatformRequest
import app.drive.SbaLevel
import app.mapping.CoefficientMapper
import app.utils.math.requireValue

class SbaLevelsContinuation(private val owner: SbaApiImpl) :
    suspend (SessionPlatformRequest, String) -> List<SbaLevel> {
    override suspend fun invoke(request: SessionPlatformRequest, sessionToken: String): List<SbaLevel> {
        // CoefficientMapper turns the required result into one SbaLevel per level.
        val result = requireValue(owner.sbaRetrofitApi.getBonusClubLevels(request, sessionToken))

        return CoefficientMapper.mapCoefficients(result)
    }
}
