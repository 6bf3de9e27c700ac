/*
 * Builds a CountEventsRequest from fixed paging settings plus the owner's clientToken and
 * retryLimit; the passed string is ignored.
 */
package api.impl

import api.request.CountEventsRequest

class RequestParamsFunction(
    private val limit: Int,
    private val ascending: Boolean,
    private val offset: Int,
    private val owner: ChampionshipsApiImpl
) : (String) -> CountEventsRequest {

    override operator fun invoke(tokened: String): CountEventsRequest {
        // With ascending true the second argument is 1 and the last is null; with false they are 0
        // and 1.
        return CountEventsRequest(
            limit,
            if (ascending) 1 else 0,
            offset,
            owner.clientToken,
            owner.retryLimit,
            if (ascending) null else 1
        )
    }
}
