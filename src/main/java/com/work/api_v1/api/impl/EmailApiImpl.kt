/*
 * Sends the three email operations of API v1: verifying a code, setting an email and changing it.
 * Each goes through the same steps: build an empty request by reflection, require a non-empty
 * session, apply networkProvider to it, copy the caller's arguments in, call the matching
 * EmailRetrofitApi method, check the response and return the request with its data as a
 * NetworkV1Bundle. Any failure along the way is handed to every authErrorInterceptors entry and
 * then rethrown.
 */
package com.work.api_v1.api.impl

import com.work.api_common.exceptions.NoResponseDataException
import com.work.api_common.exceptions.NotAuthException
import com.work.api_v1.NetworkEnvironment
import com.work.api_v1.api.EmailApi
import com.work.api_v1.model.ChangeEmailRequest
import com.work.api_v1.model.ChangeEmailResponse
import com.work.api_v1.model.NetworkV1Bundle
import com.work.api_v1.model.SetEmailRequest
import com.work.api_v1.model.SetEmailResponse
import com.work.api_v1.model.VerifyEmailRequest
import com.work.api_v1.model.VerifyEmailResponse
import com.work.api_v1.retrofit.EmailRetrofitApi

class EmailApiImpl(
    networkEnvironment: NetworkEnvironment,
    private val emailRetrofitApi: EmailRetrofitApi
) : BaseApiImpl(networkEnvironment), EmailApi {

    override suspend fun verifyEmail(
        code: String?
    ): NetworkV1Bundle<VerifyEmailRequest, VerifyEmailResponse> {
        return try {
            // Class.newInstance calls the no-argument constructor; if that fails, the exception
            // goes to the catch block like any other failure.
            val request = VerifyEmailRequest::class.java.newInstance()
            val session = networkProvider.session
            // A null or empty session ends the call before anything is sent, and NotAuthException
            // then takes the same catch path, so the interceptors see it too.
            if (session.isNullOrEmpty()) throw NotAuthException
            request.apply(networkProvider)
            request.code = code
            val response = emailRetrofitApi.verifyEmail(request)
            throwIfErrorInResponse(response)
            // The response is checked before data is read; a null data field is still treated as a
            // failure and raises NoResponseDataException.
            val data = response.data ?: throw NoResponseDataException
            NetworkV1Bundle(request, data)
        } catch (e: Throwable) {
            // When peekOlimpNetworkException returns null, the original throwable is kept, and the
            // same object is both given to the interceptors and rethrown to the caller.
            val error = peekOlimpNetworkException(e) ?: e
            authErrorInterceptors.forEach { it.proceed(error) }
            throw error
        }
    }

    override suspend fun setNewEmail(
        newEmail: String?,
        code: String?
    ): NetworkV1Bundle<SetEmailRequest, SetEmailResponse> {
        return try {
            val request = SetEmailRequest::class.java.newInstance()
            val session = networkProvider.session
            if (session.isNullOrEmpty()) throw NotAuthException
            request.apply(networkProvider)
            // Arguments are copied without checks, so nulls are sent as they are.
            request.email = newEmail
            request.code = code
            val response = emailRetrofitApi.setEmail(request)
            throwIfErrorInResponse(response)
            val data = response.data ?: throw NoResponseDataException
            NetworkV1Bundle(request, data)
        } catch (e: Throwable) {
            val error = peekOlimpNetworkException(e) ?: e
            authErrorInterceptors.forEach { it.proceed(error) }
            throw error
        }
    }

    override suspend fun changeEmail(
        newEmail: String?,
        oldCode: String?,
        newCode: String?
    ): NetworkV1Bundle<ChangeEmailRequest, ChangeEmailResponse> {
        return try {
            val request = ChangeEmailRequest::class.java.newInstance()
            val session = networkProvider.session
            if (session.isNullOrEmpty()) throw NotAuthException
            request.apply(networkProvider)
            request.email = newEmail
            request.oldCode = oldCode
            request.newCode = newCode
            // Only the email and both codes differ from the other two calls; session handling and
            // error handling are identical.
            val response = emailRetrofitApi.changeEmail(request)
            throwIfErrorInResponse(response)
            val data = response.data ?: throw NoResponseDataException
            NetworkV1Bundle(request, data)
        } catch (e: Throwable) {
            val error = peekOlimpNetworkException(e) ?: e
            authErrorInterceptors.forEach { it.proceed(error) }
            throw error
        }
    }
}
