package api.impl

import api.request.SessionPlatformLang

class GetUserLambda(private val api: PaymentApiImpl) : (String) -> Any? {
  /**
   * The request carries only the session, client token and retry limit.
   */
  override fun invoke(session: String): Any =
    SessionPlatformLang(
      session,
      api.clientToken,
      api.retryLimit
    )
}
