/*
 * Builds the "remove" favourite request from a stored entry. Apart from the action string it
 * carries the same fields as AddRequestMapper, with favIds left null.
 */
package api.impl

import api.request.FavoriteActionRequest
import app.drive.FavouriteEntry

class RemoveRequestMapper(private val request: FavouriteEntry, private val owner: FavouritesApiImpl) :
    (String) -> FavoriteActionRequest {
    override fun invoke(sessionToken: String) = FavoriteActionRequest(
        "remove",
        favIds = null,
        request.sportId,
        request.matchId,
        sessionToken,
        owner.clientToken,
        owner.retryLimit
    )
}
