package api.impl

import api.request.MatchIdsTimeShiftRequest

class MatchIdsRequestMapper(
    private val matchIds: List<Long?>,
    private val baseApi: MatchApiImpl
) :
    Function1<String, MatchIdsTimeShiftRequest> {
    /**
     * Ids go as one bracketed string and nulls appear literally: [1, null] gives "[1,null]".
     */
    override fun invoke(session: String): MatchIdsTimeShiftRequest {
        return MatchIdsTimeShiftRequest(
            matchIds.joinToString(prefix = "[", separator = ",", postfix = "]", transform = { it.toString() }),
            baseApi.providedPlatform,
            baseApi.retryCount,
            baseApi.providedLangId
        )
    }
}
