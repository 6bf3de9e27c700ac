/*
 * A single argument-free suspend call that returns the languages as LanguageResponse.
 */
package com.work.api_v1.api

import com.work.api_v1.model.LanguageRequest
import com.work.api_v1.model.LanguageResponse
import com.work.api_v1.model.NetworkV1Bundle

interface LanguageApi {
    suspend fun getLanguages(): NetworkV1Bundle<LanguageRequest, LanguageResponse>
}
