/*
 * Fetches the sports-games TV lobby data, and only for a session that is present. It checks for a
 * non-empty session, fills the request from the network provider, calls the Retrofit API and wraps
 * the request and response in a bundle. Every failure, including the missing-session case, goes
 * through the auth error interceptors and is rethrown.
 */
package com.work.api_v1.api.impl

import com.work.api_common.exceptions.NoResponseDataException
import com.work.api_common.exceptions.NotAuthException
import com.work.api_v1.NetworkEnvironment
import com.work.api_v1.api.SportGamesTvApi
import com.work.api_v1.model.LobbyRequest
import com.work.api_v1.model.LobbyResponse
import com.work.api_v1.model.NetworkV1Bundle
import com.work.api_v1.retrofit.SportGamesTvRetrofitApi

internal class SportGamesTvApiImpl(
    private val retrofitApi: SportGamesTvRetrofitApi,
    networkEnvironment: NetworkEnvironment,
) : BaseApiImpl(networkEnvironment), SportGamesTvApi {

    override suspend fun getLobbyUrl(): NetworkV1Bundle<LobbyRequest, LobbyResponse> {
        return try {
            val request = LobbyRequest()

            // This check runs before any network call. A null or empty session throws
            // NotAuthException, which the catch below still passes to the auth interceptors.
            if (networkProvider.session.isNullOrEmpty()) {
                throw NotAuthException
            }
            request.apply(networkProvider)

            retrofitApi
                .getLobby(request = request)
                .let {
                    it.throwIfErrorInResponse()
                    // Unlike the slice request, a response with null data fails with
                    // NoResponseDataException instead of using a default.
                    NetworkV1Bundle(
                        request = request,
                        response = it.data ?: throw NoResponseDataException,
                    )
                }
        } catch (x: Throwable) {
            // A network exception found by peekOlimpNetworkException is used if present; otherwise
            // the original throwable is passed on.
            val error = peekOlimpNetworkException(x) ?: x
            // Request requires authorization
            for (interceptor in authErrorInterceptors) {
                interceptor.proceed(error)
            }
            // The interceptors only observe the error, and the caller always receives it.
            throw error
        }
    }
}
