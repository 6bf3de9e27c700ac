/*
 * Turns a session string into a PasswordResetRequest. The UserApiImpl's retryLimit goes first and
 * its clientToken follows the session, with the stored lang, region, brand and platform around
 * them.
 */
package api.impl

import api.request.PasswordResetRequest

class SessionRequestBuilder(private val lang: String, private val region: String, private val service: UserApiImpl, private val brand: String, private val platform: String) : Function1<String, PasswordResetRequest> {
  override operator fun invoke(session: String): PasswordResetRequest {
      return PasswordResetRequest(service.retryLimit, lang, region, session, service.clientToken, brand, platform)
  }
}
