/*
 * Loads sports data without authentication: each method hands makeRequestNotAuth a request builder
 * and a handler that calls a SportsApi endpoint and turns its reply into app objects, with
 * emptyList() as the default value.
 */
package api.impl

import api.SportsApi
import app.api2.ApiV1Config
import app.api2.Labeled
import app.drive.Sport
import app.match.ItemCounts
import app.mapping.SortOrderComparator
import app.mapping.TagMapper
import app.utils.math.valueOrDefault
import api.request.PlatformRequest
import api.request.TimeLiveRequest
import network.auth.AuthErrorHandler
import network.storage.HttpDataStorage

class SportsApiImpl(config: ApiV1Config, provider: Labeled, error401Handler: AuthErrorHandler, httpDataStorage: HttpDataStorage,
                    val sportsRetrofitApi: SportsApi) : BaseApiImpl(httpDataStorage, config, provider, error401Handler) {

    /**
     * Sorts with SortOrderComparator before mapping; a missing index becomes 0 and a missing name
     * an empty string.
     */
    suspend fun getAllSports() =
        makeRequestNotAuth({ s -> PlatformRequest(clientToken, retryLimit) },
                { r, s ->
                    sportsRetrofitApi.getSportsList(r, s).valueOrDefault(emptyList())
                            .sortedWith(SortOrderComparator<ItemCounts>())
                            .map { sport -> Sport(sport.index ?: 0, sport.name ?: "", null) }
                })

    suspend fun getSports() = run {
        // live is fixed at true, so the request always carries 1 after a null first field.
        val live = true
        makeRequestNotAuth(
                { s -> TimeLiveRequest(null, if (live) 1 else 0, clientToken, retryLimit) },
                { r, s -> TagMapper.mapTags(sportsRetrofitApi.getSports(r, s).valueOrDefault(emptyList())) })
    }

    suspend fun getSportById(id: Int) = makeRequestNotAuth(
            IntParamsMapper(id, this),
            SportsByTimeContinuation(this)
    )
}
