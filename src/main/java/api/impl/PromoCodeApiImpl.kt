package api.impl

import api.PromoCodeRetrofitApi
import app.api2.RemoteQuery
import com.work.api_v1.model.RegisterPromoCodeResponse
import app.utils.math.requireValue
import network.auth.AuthErrorHandler
import network.storage.HttpDataStorage
import app.api2.ApiV1Config
import app.api2.Labeled

class PromoCodeApiImpl(config: ApiV1Config, provider: Labeled, error401Handler: AuthErrorHandler, httpDataStorage: HttpDataStorage,
                       val promoCodeRetrofitApi: PromoCodeRetrofitApi) : BaseApiImpl(httpDataStorage, config, provider, error401Handler), RemoteQuery {
    /**
     * Runs through makeRequestAuth, unlike the sports calls. A null promo code is passed unchanged
     * to PaymentSessionMapper. The credited sum ("summ") is returned, null when the reply names none.
     */
    override suspend fun runQuery(promoCode: String?) =
            makeRequestAuth(false,
                    PaymentSessionMapper(this, promoCode),
                    { r, s -> promoCodeRetrofitApi.registerPromoCode(r, s).requireValue<RegisterPromoCodeResponse>().sum })
}
