/*
 * Implements two action calls: registering a promo code and fetching bonus info. Each call builds
 * its request body by reflection, fills it from networkProvider and sends it through the Retrofit
 * API. throwIfErrorInResponse then rejects error responses, and the call returns the request
 * paired with the response data in a NetworkV1Bundle. Any failure is unwrapped with
 * peekOlimpNetworkException, given to a list of interceptors and rethrown. Promo registration uses
 * the auth interceptors and bonus info uses the non-auth ones.
 */
package com.work.api_v1.api.impl

import com.work.api_common.exceptions.NoResponseDataException
import com.work.api_common.exceptions.NotAuthException
import com.work.api_v1.NetworkEnvironment
import com.work.api_v1.api.ActionsApi
import com.work.api_v1.model.BonusInfoRequest
import com.work.api_v1.model.BonusInfoResponse
import com.work.api_v1.model.NetworkV1Bundle
import com.work.api_v1.model.PromoCodeRequest
import com.work.api_v1.model.RegisterPromoCodeResponse
import com.work.api_v1.retrofit.ActionsRetrofitApi

internal class ActionsApiImpl(
    networkEnvironment: NetworkEnvironment,
    private val actionsRetrofitApi: ActionsRetrofitApi
) : BaseApiImpl(networkEnvironment), ActionsApi {

    override suspend fun registerPromoCode(promoCode: String): NetworkV1Bundle<PromoCodeRequest, RegisterPromoCodeResponse> {
        return try {
            val body = PromoCodeRequest::class.java.newInstance()
            val session = networkProvider.session
            // This check runs before any request is built or sent, so a null or empty session
            // fails at once with NotAuthException, which the catch block passes to the auth
            // interceptors.
            if (session.isNullOrEmpty()) {
                throw NotAuthException
            }

            body.apply(networkProvider)
            body.promoCode = promoCode
            val response = actionsRetrofitApi.registerPromoCode(body)
            throwIfErrorInResponse(response)
            // A response that passes the error check but has no data is still treated as a
            // failure.
            val data = response.data ?: throw NoResponseDataException
            NetworkV1Bundle(body, data)
        } catch (t: Throwable) {
            val error: Throwable = t.peekOlimpNetworkException() ?: t
            authErrorInterceptors.forEach { it.proceed(error) }
            throw error
        }
    }

    override suspend fun getBonusInfo(bonusId: Int): NetworkV1Bundle<BonusInfoRequest, BonusInfoResponse> {
        return try {
            val body = BonusInfoRequest::class.java.getDeclaredConstructor().newInstance()
            body.apply(networkProvider)
            body.bonusId = bonusId
            // This runs after apply(networkProvider), so no session from the provider is sent with
            // this request.
            body.session = null
            val response = actionsRetrofitApi.getBonusInfo(body)
            throwIfErrorInResponse(response)
            val data = response.data ?: throw NoResponseDataException
            NetworkV1Bundle(body, data)
        } catch (t: Throwable) {
            val error: Throwable = t.peekOlimpNetworkException() ?: t
            nonAuthErrorInterceptors.forEach { it.proceed(error) }
            throw error
        }
    }
}
