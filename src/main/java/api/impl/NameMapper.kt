/*
 * Builds a text search request from a name and the provider's client token and retry settings; the
 * session token is ignored.
 */
package api.impl

import api.request.TextSearchRequest

class NameMapper(private val name: String, private val provider: MatchApiImpl) :
    (String) -> TextSearchRequest {
    override fun invoke(sessionToken: String) = TextSearchRequest(
        name,
        provider.clientToken,
        provider.retryCount,
        provider.retryLimit
    )
}
