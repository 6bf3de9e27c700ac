/*
 * Wraps a session with the payment API's client token and retry limit into a SessionPlatformLang
 * request.
 */
package api.impl

import api.request.SessionPlatformLang

class GetUserLambda(private val api: PaymentApiImpl) : (String) -> SessionPlatformLang {
  override fun invoke(session: String): SessionPlatformLang =
    SessionPlatformLang(
      session,
      api.clientToken,
      api.retryLimit
    )
}
