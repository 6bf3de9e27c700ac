/*
 * Calls getTwainSportGames with the built request and token and requires a response value. It
 * returns the url, which requireField checks under the name "url".
 */
package api.impl

import api.request.HtmlSessionRequest
import app.utils.math.requireValue
import app.util2.requireField

class TwainSportUrlContinuation(private val owner: WebGamesApiImpl) :
    suspend (HtmlSessionRequest, String) -> String {
    override suspend fun invoke(request: HtmlSessionRequest, sessionToken: String): String {
        val response = requireValue(owner.webGamesRetrofitApi.getTwainSportGames(request, sessionToken))
        return requireField(response.url, "url")
    }
}
