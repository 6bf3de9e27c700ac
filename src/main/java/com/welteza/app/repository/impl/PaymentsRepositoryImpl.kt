/*
 * Fetches the payment methods for one direction from the network API and maps the raw response
 * into Payment models, passing along the base URL of the network scope that served the call.
 */
package com.welteza.app.repository.impl

import com.welteza.app.mapper.PaymentsMapper
import com.welteza.app.model.Payment
import com.welteza.app.model.PaymentDirection
import com.welteza.app.network.NetworkScopeV1Provider
import com.welteza.app.repository.PaymentsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlin.coroutines.CoroutineContext

class PaymentsRepositoryImpl(
    private val provider: NetworkScopeV1Provider,
    private val mapper: PaymentsMapper
) : PaymentsRepository, CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + Job()

    /**
     * Suspends for 200 ms before building a network scope, then picks the deposit or withdrawal
     * endpoint by direction; either branch yields a wrapper whose response field is handed to the
     * mapper.
     */
    override suspend fun getPayments(direction: PaymentDirection): List<Payment> {
        delay(200L)
        val networkScope = provider.provideNetworkScopeV1()
        val payListResponse = when (direction) {
            PaymentDirection.DEPOSIT -> networkScope.paymentApi.getDepositMethods()
            PaymentDirection.WITHDRAWAL -> networkScope.paymentApi.getWithdrawMethods()
        }.response
        return mapper.fromPayListResponse(networkScope.url, payListResponse, direction)
    }

}
