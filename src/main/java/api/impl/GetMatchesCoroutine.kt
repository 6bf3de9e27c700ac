/*
 * Fetches favourite matches for a session, falls back to an empty list when the reply has no
 * value, and maps the result to events.
 */
package api.impl

import api.request.NoCutSessionPlatform
import app.mapping.toEvents
import app.utils.math.valueOrDefault

internal class GetMatchesCoroutine(private val api: FavouritesApiImpl) {
    suspend operator fun invoke(request: NoCutSessionPlatform, sessionId: String) =
        api.favouritesApi.getMatches(request, sessionId).valueOrDefault(emptyList())
            .toEvents(api.config.isChampComment2Allowed)
}
