/*
 * Each call builds a PhoneLogin from the fixed token and device id plus the owner's apiKey as read
 * at that moment.
 */
package adminapi.impl

import app.payload.PhoneLogin

class ConfigRequestFactory(
    private val token: String,
    private val deviceId: String,
    private val owner: AuthorizationApiImpl,
) : () -> PhoneLogin {
    override fun invoke(): PhoneLogin {
        return PhoneLogin(
            token,
            deviceId,
            owner.apiKey,
        )
    }
}
