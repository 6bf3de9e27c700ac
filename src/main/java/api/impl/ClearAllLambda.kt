/*
 * Builds a favourites request with action "clearAll" for a session, passing null for the three
 * arguments between the action and the session.
 */
package api.impl

import api.request.FavoriteActionRequest

class ClearAllLambda(private val api: FavouritesApiImpl) : (String) -> FavoriteActionRequest {
  override fun invoke(session: String): FavoriteActionRequest = FavoriteActionRequest(
    "clearAll",
    null,
    null,
    null,
    session,
    api.clientToken,
    api.retryLimit
  )
}
