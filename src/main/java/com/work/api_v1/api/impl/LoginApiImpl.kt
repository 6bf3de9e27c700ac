package com.work.api_v1.api.impl

import com.work.api_common.exceptions.NoResponseDataException
import com.work.api_v1.NetworkEnvironment
import com.work.api_v1.api.LoginApi
import com.work.api_v1.model.InfoResponse
import com.work.api_v1.model.LoginRequest
import com.work.api_v1.model.NetworkV1Bundle
import com.work.api_v1.retrofit.LoginRetrofitApi

/**
 * Default network API implementation for operations related to login and authorization.
 *
 * @property networkEnvironment Targeted [NetworkEnvironment].
 * @property loginRetrofitApi [LoginRetrofitApi] used for communication with V1-protocol API.
 */
internal class LoginApiImpl(
    networkEnvironment: NetworkEnvironment,
    private val loginRetrofitApi: LoginRetrofitApi
) : BaseApiImpl(
    networkEnvironment
), LoginApi {

    /**
     * Performs login request with given [credential] and [password].
     */
    override suspend fun login(
        credential: String,
        password: String
    ): NetworkV1Bundle<LoginRequest, InfoResponse> {
        return try {
            val loginRequest = LoginRequest::class.java.getNewInstance()
            // The request is filled from networkProvider first, so the fields set below are not
            // replaced by that step.
            loginRequest.apply(networkProvider)
            loginRequest.credential = credential
            loginRequest.password = password

            val infoResponse = loginRetrofitApi.login(loginRequest)
            infoResponse.throwIfErrorInResponse()

            // No error but null data still fails the login, with NoResponseDataException.
            val loginResponse = infoResponse.data ?: throw NoResponseDataException

            NetworkV1Bundle(loginRequest, loginResponse)
        } catch (e: Throwable) {
            val olimpApiException = e.peekOlimpNetworkException() ?: e
            // If an interceptor throws, the remaining ones are skipped and its exception
            // propagates instead.
            nonAuthErrorInterceptors.forEach { interceptor -> interceptor.proceed(olimpApiException) }
            throw olimpApiException
        }
    }
}
