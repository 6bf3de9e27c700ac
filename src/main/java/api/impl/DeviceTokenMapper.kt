/*
 * Turns a session string into a SessionDeviceToken. It pairs the session with the device token
 * fixed at construction and with api.clientToken, read on each call.
 */
package api.impl

import api.request.SessionDeviceToken

class DeviceTokenMapper(
        private val api: UserApiImpl,
        private val deviceToken: String
) : (String) -> SessionDeviceToken {

    override fun invoke(session: String): SessionDeviceToken {
        return SessionDeviceToken(
                session = session,
                platform = api.clientToken,
                deviceToken = deviceToken
        )
    }
}
