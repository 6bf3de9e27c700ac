/*
 * Fetches the language list over the V1 Retrofit API. A new request is filled from the shared
 * networkProvider, sent, checked for a reported error and then unwrapped. Any failure goes to the
 * non-auth error interceptors and is then rethrown.
 */
package com.work.api_v1.api.impl

import com.work.api_common.exceptions.NoResponseDataException
import com.work.api_v1.NetworkEnvironment
import com.work.api_v1.api.LanguageApi
import com.work.api_v1.model.LanguageRequest
import com.work.api_v1.model.LanguageResponse
import com.work.api_v1.model.NetworkV1Bundle
import com.work.api_v1.retrofit.LanguageRetrofitApi

/**
 * Language list API implementation responsible for getting available languages.
 *
 * @property networkEnvironment Targeted [NetworkEnvironment].
 * @constructor Creates API implementation instance with given [languageRetrofitApi]
 * and [networkEnvironment].
 */
internal class LanguageApiImpl(
    networkEnvironment: NetworkEnvironment,
    private val languageRetrofitApi: LanguageRetrofitApi
) : BaseApiImpl(
    networkEnvironment
), LanguageApi {

    /**
     * Fetches available languages.
     */
    override suspend fun getLanguages(): NetworkV1Bundle<LanguageRequest, LanguageResponse> {
        return try {
            val languageRequest = LanguageRequest::class.java.getNewInstance()
            languageRequest.apply(networkProvider)

            val languageResponse = languageRetrofitApi.getLanguages(languageRequest)
            languageResponse.throwIfErrorInResponse()

            // A reply that passes the error check but has null data still fails with
            // NoResponseDataException, so a bundle is only built around a real response.
            val getLanguageResponse = languageResponse.data ?: throw NoResponseDataException

            NetworkV1Bundle(languageRequest, getLanguageResponse)
        } catch (e: Throwable) {
            // If no network exception can be extracted, the original throwable is passed to the
            // interceptors and rethrown unchanged.
            val olimpApiException = e.peekOlimpNetworkException() ?: e
            nonAuthErrorInterceptors.forEach { interceptor -> interceptor.proceed(olimpApiException) }
            throw olimpApiException
        }
    }
}
