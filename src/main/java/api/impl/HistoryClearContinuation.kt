/*
 * Suspend function object that clears history through the owner's historyApi and throws unless the
 * returned status reads ok.
 */
package api.impl

import api.request.SessionPlatformLangAlt
import com.work.networkext.exceptions.BaseNetworkException

class HistoryClearContinuation(
    private val owner: HistoryApiImpl
) : suspend (SessionPlatformLangAlt, String) -> Unit {

    override suspend operator fun invoke(
        p1: SessionPlatformLangAlt,
        p2: String
    ) {
        val response = owner.historyApi.clearHistory(p1, p2)
        val status = response.data
        val deviceToken = status?.status?.lowercase()
        // Lowercasing lets "OK" pass; a null data or status leaves null here and throws.
        if (deviceToken != "ok") {
            // Passes code 200 with the server message, or an empty message when there is none.
            throw BaseNetworkException(200, msg = status?.message.orEmpty())
        }
    }
}
