package api.impl

import api.request.SessionPlatformRequest
import app.mapping.mapCoefficients
import app.utils.math.requireValue

class SbaLevelsCoroutine(private val api: SbaApiImpl) {

  /**
   * Fetches bonus club levels for the given text and maps the value into Cards.
   */
  suspend operator fun invoke(request: SessionPlatformRequest, text: String): Cards {
    val mapResult = api.sbaRetrofitApi.getBonusClubLevels(request, text)
    val result = mapResult.requireValue()
    return mapCoefficients(result)
  }
}
