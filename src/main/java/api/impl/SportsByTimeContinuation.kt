/*
 * Fetches sports for a live-time request in one language and maps their tags, with an empty list
 * as the default value.
 */
package api.impl

import api.request.TimeLiveRequest
import app.drive.Sport
import app.mapping.TagMapper
import app.utils.math.valueOrDefault

class SportsByTimeContinuation(val sportsApi: SportsApiImpl) : suspend (TimeLiveRequest, String) -> List<Sport> {
    override suspend fun invoke(request: TimeLiveRequest, language: String): List<Sport> {
        return TagMapper.mapTags(sportsApi.sportsRetrofitApi.getSports(request, language).valueOrDefault(emptyList()))
    }
}
