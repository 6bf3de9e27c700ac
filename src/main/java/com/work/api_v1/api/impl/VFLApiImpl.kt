/*
 * Sends the add, clear and save calls through VFLRetrofitApi, each only after a session check, and
 * returns nothing on success. All three follow the same order: build the request, reject an empty
 * session, call the request's apply with networkProvider, set the call's own fields, send, then
 * check the response for an error and for missing data. Any throwable from those steps, including
 * the session rejection, goes to every auth error interceptor before it is rethrown.
 */
package com.work.api_v1.api.impl

import com.google.gson.JsonArray
import com.work.api_common.exceptions.NoResponseDataException
import com.work.api_common.exceptions.NotAuthException
import com.work.api_v1.NetworkEnvironment
import com.work.api_v1.api.VFLApi
import com.work.api_v1.model.NetworkV1Bundle
import com.work.api_v1.model.VFLAddRequest
import com.work.api_v1.model.VFLClearRequest
import com.work.api_v1.model.VFLSaveRequest
import com.work.api_v1.retrofit.VFLRetrofitApi

internal class VFLApiImpl(
    networkEnvironment: NetworkEnvironment,
    private val vflRetrofitApi: VFLRetrofitApi,
) : BaseApiImpl(networkEnvironment), VFLApi {

    override suspend fun add(data: JsonArray) {
        try {
            // Reflection needs a no-argument constructor, and a failure here is caught below like
            // any other error.
            val parameters = VFLAddRequest::class.java.newInstance()
            // A null or empty session stops the call before any request is sent.
            if (networkProvider.session.isNullOrEmpty()) throw NotAuthException
            parameters.apply(networkProvider)
            // The bets array is passed as given.
            parameters.bets = data
            val response = vflRetrofitApi.vflAdd(parameters)
            // This check runs before data is read.
            response.throwIfErrorInResponse()
            // Null data counts as failure, so a normal return means the server sent data.
            val responseData = response.data ?: throw NoResponseDataException
            NetworkV1Bundle(parameters, responseData)
            return
        } catch (t: Throwable) {
            // Prefer the exception peekOlimpNetworkException returns, otherwise keep the original
            // throwable.
            val throwable: Throwable = t.peekOlimpNetworkException() ?: t
            // The interceptors run in list order and all receive the same throwable.
            authErrorInterceptors.forEach { it.proceed(throwable) }
            throw throwable
        }
    }

    override suspend fun clear() {
        try {
            val parameters = VFLClearRequest::class.java.newInstance()
            if (networkProvider.session.isNullOrEmpty()) throw NotAuthException
            parameters.apply(networkProvider)

            // The clear request gets no fields beyond what apply sets.
            val response = vflRetrofitApi.vflClear(parameters)
            response.throwIfErrorInResponse()
            val responseData = response.data ?: throw NoResponseDataException
            NetworkV1Bundle(parameters, responseData)
            return
        } catch (t: Throwable) {
            val throwable: Throwable = t.peekOlimpNetworkException() ?: t
            authErrorInterceptors.forEach { it.proceed(throwable) }
            throw throwable
        }
    }

    override suspend fun save(amount: String, betType: Int) {
        try {
            val parameters = VFLSaveRequest::class.java.newInstance()
            if (networkProvider.session.isNullOrEmpty()) throw NotAuthException
            parameters.apply(networkProvider)
            // The amount stays a String and betType an Int.
            parameters.amount = amount
            parameters.betType = betType

            val response = vflRetrofitApi.vflSave(parameters)
            response.throwIfErrorInResponse()
            val responseData = response.data ?: throw NoResponseDataException
            NetworkV1Bundle(parameters, responseData)
            return
        } catch (t: Throwable) {
            val throwable: Throwable = t.peekOlimpNetworkException() ?: t
            authErrorInterceptors.forEach { it.proceed(throwable) }
            throw throwable
        }
    }
}
