package adminapi.impl

import app.network.api.ReferralApi
import app.payload.DeviceInfo
import appconfig.AppConfig
import network.RequestSender
import network.storage.HttpDataStorage

/**
 * Promo code API built on the `ReferralApi` service, extending the `BaseApiImpl` base class.
 * This class fetches the promo code that belongs to a device ID from the backend.
 */
class PromoCodeApiImpl(
    config: AppConfig.Config,
    callback: AppConfig.ConfigListener,
    provider: AppConfig.ConfigProvider,
    authHandler: RequestSender,
    httpDataStorage: HttpDataStorage,
    private val promoCodeApi: ReferralApi
) : BaseApiImpl(config, callback, provider, authHandler, httpDataStorage) {

    /**
     * Retrieves a promotional code based on the provided device ID.
     *
     * This function makes a non-authenticated API request to fetch the promo code
     * associated with the specified device ID. The device ID and platform information
     * are included in the request.
     *
     * @param deviceId The unique identifier of the device for which the promo code is to be retrieved.
     * @return The promo code as a `String` if available, or `null` if no promo code is found.
     */
    suspend fun getPromoCodeByDeviceId(deviceId: String): String? {
        // `apiKey` holds `config.platform`, so the request carries the device ID and the platform
        // identifier.
        val data: () -> DeviceInfo = { DeviceInfo(deviceId, apiKey) }
        // This returns null when the reply has no `data` or no `promocode`.
        val callback: suspend (DeviceInfo, String) -> String? = { request, id ->
            promoCodeApi.applyPromoCode(request, id)
                .data?.promocode
        }
        // This call needs no admin user and is never retried. An unauthorized error is thrown as
        // AdminAuthorizationException after it is recorded.
        return makeRequestNotAuth(data, callback)
    }
}
