/*
 * Builds the BetRequest for one bet from a session string, taking the language id and platform
 * from the owning HistoryApiImpl.
 */
package api.impl

import api.request.BetRequest

class CashOutMapper(
    private val betId: Long,
    private val baseApi: HistoryApiImpl
) : Function1<String, BetRequest> {
    override fun invoke(session: String): BetRequest {
        return BetRequest(
            baseApi.providedLangId,
            betId,
            session,
            baseApi.providedPlatform,
        )
    }

}
