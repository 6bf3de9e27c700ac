/*
 * Builds the payment list for a direction from the cached payments API. It maps the raw results
 * together with the signed-in user, then passes them through the optional extra filter. A session
 * with no user throws before any request is made.
 */
package app.repository.impl

import app.domain.auth.PaymentRepository
import app.domain.auth.UserSession
import com.welteza.app.model.PaymentDirection
import app.leaderboard.contract.ServiceProvider
import app.mapping2.PaymentMapper
import com.welteza.app.model.AdditionalPaymentFilter
import app.payments.Payment
import com.work.networkext.exceptions.NotAuthException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

class PaymentsRepositoryImpl(
    private val apiScope: ServiceProvider,
    private val paymentsMapper: PaymentMapper,
    private val userRepository: UserSession,
    private val additionalFilter: AdditionalPaymentFilter?
) : PaymentRepository, CoroutineScope {

    /**
     * Declared as an IO-dispatched scope, but getPayments launches nothing, so it runs in the
     * caller's context.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.IO

    override suspend fun getPayments(type: PaymentDirection): List<Payment> {
        val user = userRepository.user ?: throw NotAuthException()

        // DEPOSIT maps the available payment methods, WITHDRAWAL maps the payment history.
        val dtos = when (type) {
            PaymentDirection.DEPOSIT -> apiScope.getCacheStore().load().paymentsApi.getPaymentMethods()
            PaymentDirection.WITHDRAWAL -> apiScope.getCacheStore().load().paymentsApi.getPaymentHistory()
        }
        val payments = paymentsMapper.buildPayments(user, dtos, type)
        // With no filter configured, the mapped list is returned unchanged.
        return additionalFilter?.filter(payments) ?: payments
    }
}
