/*
 * Maps a bundle of a LanguageRequest and its LanguageResponse into the list of ServerLanguage
 * values.
 */
package com.welteza.app.mapper

import com.welteza.app.model.ServerLanguage
import com.work.api_v1.model.LanguageRequest
import com.work.api_v1.model.LanguageResponse
import com.work.api_v1.model.NetworkV1Bundle

interface LanguagesMapper {
    fun mapFromLanguagesResponse(
        bundle: NetworkV1Bundle<LanguageRequest, LanguageResponse>
    ): List<ServerLanguage>
}
