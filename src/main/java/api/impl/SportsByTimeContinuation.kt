package api.impl

import api.request.TimeLiveRequest
import app.mapping.toTags
import app.utils.math.valueOrDefault

class SportsByTimeContinuation(val sportsApi: SportsApiImpl) : suspend (TimeLiveRequest, String) -> List<Tag> {
    override suspend fun invoke(request: TimeLiveRequest, language: String): List<Tag> {
        // An empty list is the default value before mapping to tags.
        return sportsApi.sportsApi.getSports(request, language).valueOrDefault(emptyList()).toTags()
    }
}
