package api.impl

import api.request.DeviceTokenRequest

class DeviceTokenRequestMapper(
    private val baseApi: UserApiImpl,
    private val deviceToken: String
) : Function1<String, DeviceTokenRequest> {
    /**
     * The session argument is ignored; only platform, language and device token are sent.
     */
    override fun invoke(session: String): DeviceTokenRequest {
        return DeviceTokenRequest(
            baseApi.providedPlatform, baseApi.providedLangId,
            deviceToken
        )
    }

}
