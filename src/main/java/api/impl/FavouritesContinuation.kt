/*
 * Forwards a favourite action request and token to favouritesApi.favourites, returning its reply.
 */
package api.impl

import api.request.FavoriteActionRequest

internal class FavouritesContinuation(private val api: FavouritesApiImpl) :
    suspend (FavoriteActionRequest, String) -> Any by { r, t ->
        api.favouritesApi.favourites(r, t)
    }
