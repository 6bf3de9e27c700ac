/*
 * Wraps a session in a StepSessionPlatformLang, filling platform with the API's client token and
 * langId with its retry limit.
 */
package api.impl

import api.request.StepSessionPlatformLang

class UserEditLambda(private val api: User2ApiImpl) : (String) -> StepSessionPlatformLang {
  override fun invoke(session: String): StepSessionPlatformLang = StepSessionPlatformLang(
    session = session,
    platform = api.clientToken,
    langId = api.retryLimit
  )
}
