package api.impl

import api.StatTimelineApi
import app.api2.ApiV1Config
import app.api2.Labeled
import network.auth.AuthErrorHandler
import network.storage.HttpDataStorage

class TimelineApiImpl(
    config: ApiV1Config,
    provider: Labeled,
    error401Handler: AuthErrorHandler,
    httpDataStorage: HttpDataStorage,
    val timelineRetrofitApi: StatTimelineApi
) : BaseApiImpl(httpDataStorage, config, provider, error401Handler) {

    suspend fun loadTimeline(useNewApi: Boolean): List<TimelineSportType> {
        return makeRequest(BetRadarIdsSuspend(this, useNewApi))
    }

    /**
     * TimelineSuspendLambda takes id before sportId, the reverse of this method's parameter order,
     * so keep the arguments in that order.
     */
    suspend fun loadTimelinePage(sportId: Int, id: Long): TimelinePageResponse {
        return makeRequest(TimelineSuspendLambda(this, id, sportId))
    }
}
