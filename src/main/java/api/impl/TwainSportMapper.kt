/*
 * Builds the HTML session request from the session token plus the owner's client token and retry
 * limit.
 */
package api.impl

import api.request.HtmlSessionRequest

class TwainSportMapper(private val owner: WebGamesApiImpl) :
    (String) -> HtmlSessionRequest {
    override fun invoke(sessionToken: String) = HtmlSessionRequest(
        sessionToken,
        owner.clientToken,
        owner.retryLimit
    )
}
