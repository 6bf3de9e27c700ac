/*
 * Offers two timeline loads, the list of bet radar ids and a single timeline page, each sent
 * through BaseApiImpl's makeRequest.
 */
package api.impl

import api.StatTimelineApi
import app.api2.ApiV1Config
import app.api2.Labeled
import app.drive.Timeline
import network.auth.AuthErrorHandler
import network.storage.HttpDataStorage

class TimelineApiImpl(
    config: ApiV1Config,
    provider: Labeled,
    error401Handler: AuthErrorHandler,
    httpDataStorage: HttpDataStorage,
    val timelineRetrofitApi: StatTimelineApi
) : BaseApiImpl(httpDataStorage, config, provider, error401Handler) {

    suspend fun loadTimeline(useNewApi: Boolean): List<Long> {
        // Passes makeRequest's argument, together with useNewApi, on to getBetRadarIds.
        return makeRequest { getBetRadarIds(it, useNewApi) }
    }

    suspend fun loadTimelinePage(sportId: Int, id: Long): Timeline {
        // TimelineSuspendLambda takes id before sportId, the reverse of this method's parameter
        // order.
        return makeRequest(TimelineSuspendLambda(this, id, sportId))
    }
}
