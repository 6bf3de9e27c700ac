/*
 * Loads user info for a request and token, unwraps it with requireValue and builds a profile using
 * config.emailSuffix.
 */
package api.impl

import app.mapping.buildProfile
import api.request.SessionPlatformLangBeta
import app.utils.math.requireValue

internal class UserInfoContinuation(private val api: User2ApiImpl) : suspend (SessionPlatformLangBeta, String) -> Any by { req, t ->
    api.userApi.getUserInfo(req, t).requireValue().buildProfile(api.config.emailSuffix)
}
