/*
 * Fetches top matches without authentication and reduces the nested response to a set of match
 * ids. The request carries the client token, retry count and retry limit. The three-level response
 * map is flattened to MatchRef values, whose ids are parsed to Long, and the HashSet drops
 * duplicates.
 */
package api.impl

import api.TopMatchesApi
import api.request.PlatformTimeRequest
import app.api2.ApiV1Config
import app.api2.Labeled
import app.match.MatchRef
import app.utils.math.valueOrDefault
import network.auth.AuthErrorHandler
import network.storage.HttpDataStorage

class TopMatchesApiImpl(
    config: ApiV1Config,
    provider: Labeled,
    error401Handler: AuthErrorHandler,
    httpDataStorage: HttpDataStorage,
    val topMatchesRetrofitApi: TopMatchesApi
) : BaseApiImpl(httpDataStorage, config, provider, error401Handler) {

    suspend fun getTopMatchesIds(): Set<Long> = makeRequestNotAuth(
        { _: String ->
            PlatformTimeRequest(clientToken, retryCount, retryLimit)
        }
    ) { params, token ->
        valueOrDefault(topMatchesRetrofitApi.getTopMatches(params, token), emptyMap())
            .flatMap(::flatMap)
            .mapNotNullTo(HashSet(), ::mapToLong)
    }

    private companion object {
        /**
         * Lazily walks the inner maps of the entry's value and yields every MatchRef; keys at all
         * levels are ignored.
         */
        private fun flatMap(entry: Map.Entry<String, Map<String, Map<String, MatchRef>>>) = sequence {
            val map = entry.value
            map.values.forEach { `object` ->
                `object`.forEach { (_, match) ->
                    yield(match)
                }
            }
        }
        /**
         * Null or non-numeric ids become null and are skipped by mapNotNullTo, so "12" gives 12
         * and "x" gives nothing.
         */
        private fun mapToLong(input: MatchRef) = input.matchId?.toLongOrNull()
    }

}
