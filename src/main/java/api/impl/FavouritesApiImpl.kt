/*
 * Exposes the favourites calls on top of BaseApiImpl's authenticated request helper. Each call
 * builds a mapper that turns the session string into a request. Every call except getMatches goes
 * through executeFavouriteCall, which pairs that mapper with FavouritesContinuation.
 */
package api.impl

import app.api2.ApiV1Config
import app.api2.Labeled
import api.FavouritesRetrofitApi
import api.request.FavoriteActionRequest
import app.api2.StringTransformer
import app.drive.FavouriteEntry
import network.auth.AuthErrorHandler
import network.storage.HttpDataStorage

class FavouritesApiImpl(
    config: ApiV1Config,
    provider: Labeled,
    error401Handler: AuthErrorHandler,
    httpDataStorage: HttpDataStorage,
    val callback: StringTransformer,
    favouritesRetrofitApi: FavouritesRetrofitApi
) : BaseApiImpl(httpDataStorage, config, provider, error401Handler) {

    val favouritesApi: FavouritesRetrofitApi = favouritesRetrofitApi

    suspend fun addFavourite(item: FavouriteEntry){
        return executeFavouriteCall(AddRequestMapper(item, this))
    }

    suspend fun getMatches() = makeRequestAuth(
        false,
        FavouriteMatchesRequestMapper(this),
        GetMatchesCoroutine(this)::invoke
    )

    suspend fun removeFavourite(item: FavouriteEntry) = executeFavouriteCall(
        RemoveRequestMapper(item, this)
    )

    suspend fun clearAllFavourites() = executeFavouriteCall(ClearAllLambda(this))

    suspend fun syncFavourites(limits: List<FavouriteEntry>) {
        // An empty list returns before any network call, so no request with an empty array is ever
        // sent.
        if (limits.isEmpty()) return
        // FavouriteEntryFormatter renders each entry, and the results are joined into one
        // bracketed, comma-separated string, for example [x,y] for two formatted entries x and y.
        val favourites = limits.joinToString(",", "[", "]", transform = FavouriteEntryFormatter)
        return executeFavouriteCall(RemoveLambda(this, favourites))
    }

    suspend fun executeFavouriteCall(function: (String) -> FavoriteActionRequest) {
        makeRequestAuth(
            false,
            function,
            FavouritesContinuation(this)
        )
    }
}
