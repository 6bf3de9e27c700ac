/*
 * Groups the payment calls. signPayment builds a form URL locally from the current session label.
 * The other two methods run authenticated requests through makeRequestAuth, each with its own
 * request mapper and continuation.
 */
package api.impl

import app.api2.ApiV1Config
import app.api2.Labeled
import api.PaymentRetrofitApi
import com.welteza.app.model.PaymentDirection
import app.mapping.PaymentFormUrlBuilder
import com.work.networkext.exceptions.NotAuthException
import network.auth.AuthErrorHandler
import network.storage.HttpDataStorage

class PaymentApiImpl(
    config: ApiV1Config,
    provider: Labeled,
    error401Handler: AuthErrorHandler,
    httpDataStorage: HttpDataStorage,
    paymentRetrofitApi: PaymentRetrofitApi
) : BaseApiImpl(httpDataStorage, config, provider, error401Handler) {
    val paymentApi: PaymentRetrofitApi = paymentRetrofitApi
    val paymentSigner: PaymentFormUrlBuilder = PaymentFormUrlBuilder(config, provider)

    @Throws(NotAuthException::class)
    fun signPayment(paymentId: String, paymentDirection: PaymentDirection): String {
        val session = provider.getLabel()
            // A null or blank label throws NotAuthException before any URL is built.
            if (session == null || session.isBlank()) throw NotAuthException()
        return paymentSigner.buildFormUrl(session, paymentId, paymentDirection)
    }

    suspend fun getPaymentMethods() =
        makeRequestAuth(false, GetUserLambda(this), DepositMethodsContinuation(this))

    suspend fun getPaymentHistory() =
        makeRequestAuth(false, PaymentMethodsRequestMapper(this), WithdrawMethodsContinuation(this))
}
