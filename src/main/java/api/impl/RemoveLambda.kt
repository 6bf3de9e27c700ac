package api.impl

import api.request.FavoriteActionRequest

class RemoveLambda(
  private val api: FavouritesApiImpl,
  private val id: String
) : (String) -> FavoriteActionRequest {
  /**
   * The ids to remove come from the callback's transform of this id.
   */
  override fun invoke(session: String): FavoriteActionRequest = FavoriteActionRequest(
    "remove",
    api.callback.transform(id),
    null,
    null,
    session,
    api.clientToken,
    api.retryLimit
  )
}
