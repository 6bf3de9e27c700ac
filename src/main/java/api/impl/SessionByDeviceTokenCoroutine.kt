/*
 * Exchanges a device-token request for a session string. The response value and its session field
 * both go through require helpers before the session is returned.
 */
package api.impl

import api.request.DeviceTokenRequest
import app.utils.math.requireValue
import app.util2.requireField
import app.match.SessionData

class SessionByDeviceTokenCoroutine(
    private val owner: UserApiImpl
) {

    suspend operator fun invoke(it: DeviceTokenRequest, session: String): String {
        val value: SessionData = owner.userApi.getDeviceSession(it, session).requireValue()
        return value.session.requireField("session")
    }
}
