/*
 * Fetches the UFC event center URL, unwraps the reply as a UrlResponse and returns its url after
 * checking it with requireField.
 */
package api.impl

import api.request.FightMatchRequest
import app.match.UrlResponse
import app.utils.math.requireValue
import app.util2.requireField

class EventCenterUfcUrlContinuation(private val api: GamesApiImpl) {
    suspend operator fun invoke(params: FightMatchRequest, session: String) =
            api.gamesApi.getEventCenterUfcUrl(params, session)
                    .requireValue<UrlResponse>()
                    .url
                    .also { it.requireField("url") }
}
