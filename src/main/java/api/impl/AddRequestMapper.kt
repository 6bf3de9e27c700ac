/*
 * Builds the "add" favourite request from a stored entry's sport and match ids, the session token,
 * and the owner's client token and retry limit.
 */
package api.impl

import api.request.FavoriteActionRequest
import app.drive.FavouriteEntry

class AddRequestMapper(private val request: FavouriteEntry, private val owner: FavouritesApiImpl) :
    (String) -> FavoriteActionRequest {
    override fun invoke(sessionToken: String) = FavoriteActionRequest(
        "add",
        favIds = null,
        request.sportId,
        request.matchId,
        sessionToken,
        owner.clientToken,
        owner.retryLimit
    )
}
