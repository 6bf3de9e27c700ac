/*
 * Changes the account password over the V1 Retrofit API in two ways. The normal change needs a
 * non-empty session in networkProvider, while the silent change sends a session given by the
 * caller. Both fill a request from networkProvider, send it and check the reply for an error and
 * for non-null data, then return Unit. Failures go to interceptors and are rethrown.
 */
package com.work.api_v1.api.impl

import com.work.api_common.exceptions.NoResponseDataException
import com.work.api_common.exceptions.NotAuthException
import com.work.api_v1.NetworkEnvironment
import com.work.api_v1.api.PassChangeApi
import com.work.api_v1.model.NetworkV1Bundle
import com.work.api_v1.model.PassChangeRequest
import com.work.api_v1.retrofit.PassChangeRetrofitApi

/**
 * Network API implementation for operations related to password change.
 *
 * @property networkEnvironment Targeted [NetworkEnvironment].
 * @property passChangeRetrofitApi [PassChangeRetrofitApi] used for communication with V1-protocol API.
 */
internal class PassChangeApiImpl(
    networkEnvironment: NetworkEnvironment,
    private val passChangeRetrofitApi: PassChangeRetrofitApi
) : BaseApiImpl(
    networkEnvironment
), PassChangeApi {

    /**
     * Performs password change request with given [oldPassword] and [newPassword].
     */
    override suspend fun changePassword(oldPassword: String, newPassword: String) {
        return try {
            val passwordChangeRequest = PassChangeRequest::class.java.newInstance()

            val oldSession = networkProvider.session
            // A null or empty session fails with NotAuthException before any request is built
            // further or sent, and it then reaches the auth error interceptors like any other
            // failure here.
            if (oldSession.isNullOrEmpty()) throw NotAuthException

            passwordChangeRequest.apply(networkProvider)
            passwordChangeRequest.oldPassword = oldPassword
            passwordChangeRequest.newPassword = newPassword

            val passwordChangeInfoResponse = passChangeRetrofitApi
                .changePassword(passwordChangeRequest)
            passwordChangeInfoResponse.throwIfErrorInResponse()

            // A reply with no reported error but null data still counts as a failure.
            val passwordChangeResponse =
                passwordChangeInfoResponse.data ?: throw NoResponseDataException

            NetworkV1Bundle(
                passwordChangeRequest,
                passwordChangeResponse
            )
            // Success is reported only by returning normally, so the caller receives Unit.
            Unit
        } catch (e: Throwable) {
            val olimpApiException = e.peekOlimpNetworkException() ?: e
            // This path notifies authErrorInterceptors, while silentChangePassword notifies
            // nonAuthErrorInterceptors. The extracted network exception, or the original
            // throwable, is rethrown afterwards.
            authErrorInterceptors.forEach { interceptor -> interceptor.proceed(olimpApiException) }
            throw olimpApiException
        }
    }

    /**
     * Performs password change silently without applying default session
     * stored in [networkProvider] but uses the given [session].
     */
    override suspend fun silentChangePassword(
        session: String,
        oldPassword: String,
        newPassword: String
    ) {
        return try {
            val changePassRequest = PassChangeRequest::class.java.getNewInstance()
            changePassRequest.apply(networkProvider)
            // The session is set after apply, so the given value is the one sent even if apply
            // wrote a session field.
            changePassRequest.session = session
            changePassRequest.oldPassword = oldPassword
            changePassRequest.newPassword = newPassword

            val infoChangePassResponse = passChangeRetrofitApi
                .changePassword(changePassRequest)
            infoChangePassResponse.throwIfErrorInResponse()
            val changePassResponse = infoChangePassResponse.data ?: throw NoResponseDataException

            NetworkV1Bundle(changePassRequest, changePassResponse)
            Unit
        } catch (e: Throwable) {
            val olimpApiException = e.peekOlimpNetworkException() ?: e
            // No session check is made in this method, and errors go to nonAuthErrorInterceptors
            // rather than the auth ones.
            nonAuthErrorInterceptors.forEach { interceptor -> interceptor.proceed(olimpApiException) }
            throw olimpApiException
        }
    }
}
