/*
 * Merges the languages sent by the server with the languages that remote settings list as
 * supported. Server entries that match a supported language by serverId, and for which
 * Language.hasServerId holds, are added in server order. Supported languages that no server entry
 * claimed are appended afterwards, using their own serverId and defaultName. Server languages
 * outside the supported list are dropped. Each order equals the list size at insertion, so orders
 * run 0 to n-1 in list position.
 */
package com.welteza.app.mapper.impl

import com.welteza.app.mapper.LanguagesMapper
import com.welteza.app.model.Language
import com.welteza.app.model.ServerLanguage
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.util.get
import com.work.api_v1.model.LanguageRequest
import com.work.api_v1.model.LanguageResponse
import com.work.api_v1.model.NetworkV1Bundle

class LanguagesMapperImpl(
    private val remoteSettingsGetter: RemoteSettingsGetter
) : LanguagesMapper {

    /**
     * Pairs a supported language with a flag recording whether a server entry has already produced
     * it.
     */
    private class Bundle(val language: Language, var added: Boolean)

    override fun mapFromLanguagesResponse(bundle: NetworkV1Bundle<LanguageRequest, LanguageResponse>): List<ServerLanguage> {
        var localsBundle = remoteSettingsGetter.infoSettings.supportedLanguages.map { Bundle(it, false) }

        val languages = arrayListOf<ServerLanguage>()
        bundle.response.data?.forEach { languageServerModel ->
            localsBundle.firstOrNull { it.language.serverId == languageServerModel.id }?.let { localBundle ->
                if (Language.hasServerId(languageServerModel.id)) {
                    localBundle.added = true
                    languages.add(
                        ServerLanguage(
                            id = languageServerModel.id.get(),
                            name = languageServerModel.name.get(),
                            order = languages.size,
                            language = localBundle.language
                        )
                    )
                }
            }
        }

        /**
         * For example, supported A(1), B(2) and C(3) with server ids 2, 5 and 1 give B at order 0
         * and A at order 1, while 5 is dropped. C is then appended at order 2 with its default
         * name.
         */
        localsBundle.filter { it.added.not() }.map { it.language }.forEach { language ->
            languages.add(
                ServerLanguage(
                    id = language.serverId,
                    name = language.defaultName,
                    order = languages.size,
                    language = language
                )
            )
        }

        return languages
    }
}
