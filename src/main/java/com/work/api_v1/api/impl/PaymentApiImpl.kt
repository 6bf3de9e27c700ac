/*
 * Fetches the deposit and withdrawal payment method lists through the Retrofit payment API. Each
 * call builds a PayListRequest from the network provider and rejects a missing session. It then
 * checks the response for errors and missing data, and wraps the request with the data in a
 * NetworkV1Bundle. Failures are unwrapped, shown to every auth error interceptor, then rethrown.
 */
package com.work.api_v1.api.impl

import com.work.api_common.exceptions.NoResponseDataException
import com.work.api_common.exceptions.NotAuthException
import com.work.api_v1.NetworkEnvironment
import com.work.api_v1.api.PaymentApi
import com.work.api_v1.model.NetworkV1Bundle
import com.work.api_v1.model.PayListRequest
import com.work.api_v1.model.PayListResponse
import com.work.api_v1.retrofit.PaymentRetrofitApi

/**
 * @see PaymentRetrofitApi
 */
class PaymentApiImpl(
    networkEnvironment: NetworkEnvironment,
    private val paymentRetrofitApi: PaymentRetrofitApi
) : BaseApiImpl(networkEnvironment), PaymentApi {

    override suspend fun getDepositMethods(): NetworkV1Bundle<PayListRequest, PayListResponse> {
        try {
            val request = PayListRequest::class.java.newInstance()
            // A null or empty session throws NotAuthException before any network call, and the
            // catch block still passes it to the interceptors.
            if (networkProvider.session.isNullOrEmpty()) throw NotAuthException
            request.apply(networkProvider)
            val response = paymentRetrofitApi.getPayInList(request)
            throwIfErrorInResponse(response)
            // A response with null data counts as a failure even when no error was flagged.
            val data = response.data ?: throw NoResponseDataException
            return NetworkV1Bundle(request, data)
        } catch (e: Throwable) {
            // Unwrap a nested network exception if present, let the interceptors see it, then rethrow
            val error = peekOlimpNetworkException(e) ?: e
            // Interceptors see the error in list order before it is rethrown.
            authErrorInterceptors.forEach { it.proceed(error) }
            throw error
        }
    }

    override suspend fun getWithdrawMethods(): NetworkV1Bundle<PayListRequest, PayListResponse> {
        try {
            // Same flow as getDepositMethods, differing only in calling getPayOutList.
            val request = PayListRequest::class.java.newInstance()
            if (networkProvider.session.isNullOrEmpty()) throw NotAuthException
            request.apply(networkProvider)
            val response = paymentRetrofitApi.getPayOutList(request)
            throwIfErrorInResponse(response)
            val data = response.data ?: throw NoResponseDataException
            return NetworkV1Bundle(request, data)
        } catch (e: Throwable) {
            // Unwrap a nested network exception if present, let the interceptors see it, then rethrow
            val error = peekOlimpNetworkException(e) ?: e
            authErrorInterceptors.forEach { it.proceed(error) }
            throw error
        }
    }
}
