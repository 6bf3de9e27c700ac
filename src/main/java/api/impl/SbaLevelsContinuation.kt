package api.impl

import api.request.SessionPlatformRequest
import app.mapping.CoefficientMapper
import app.utils.math.requireValue

class SbaLevelsContinuation(private val owner: SbaApiImpl) :
    suspend (SessionPlatformRequest, String) -> Map<Cashback, Float> {
    override suspend fun invoke(request: SessionPlatformRequest, sessionToken: String): Map<Cashback, Float> {
        // CoefficientMapper turns the required result into one coefficient per Cashback.
        val result = requireValue(owner.sbaRetrofitApi.getBonusClubLevels(request, sessionToken))

        return CoefficientMapper.mapCoefficients(result)
    }
}
