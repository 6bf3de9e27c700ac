/*
 * Builds a PhoneSmsPasswordRequest from the stored values, plus clientToken and retryLimit read
 * from the RecoveryApiImpl each time invoke runs.
 */
package api.impl

import api.request.PhoneSmsPasswordRequest

class RequestBuilder(private val sessionToken: String, private val gameId: String, private val userId: String, private val requestContext: RecoveryApiImpl, private val locale: String) : (String) -> PhoneSmsPasswordRequest {
  override fun invoke(session: String): PhoneSmsPasswordRequest {
    return PhoneSmsPasswordRequest(sessionToken, gameId, userId, requestContext.clientToken, locale, requestContext.retryLimit)
  }
}
