package api.impl

import api.request.SessionPlatformRequest
import app.drive.SbaLevel
import app.mapping.CoefficientMapper.mapCoefficients
import app.utils.math.requireValue

class SbaLevelsCoroutine(private val api: SbaApiImpl) {

  /**
   * Fetches bonus club levels for the given text and maps the value into levels.
   */
  suspend operator fun invoke(request: SessionPlatformRequest, text: String): List<SbaLevel> {
    val mapResult = api.sbaRetrofitApi.getBonusClubLevels(request, text)
    val result = mapResult.requireValue()
    return mapCoefficients(result)
  }
}
