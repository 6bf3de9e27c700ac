/*
 * Loads the server language list once per instance and keeps it in memory. Later calls return the
 * stored list without a network request, and isCached reports whether that first load has
 * succeeded.
 */
package com.welteza.app.repository.impl

import com.welteza.app.mapper.LanguagesMapper
import com.welteza.app.model.ServerLanguage
import com.welteza.app.network.NetworkScopeV1Provider
import com.welteza.app.repository.LanguagesRepository

class LanguagesRepositoryImpl(
    private val networkScopeV1Provider: NetworkScopeV1Provider,
    private val mapper: LanguagesMapper
) : LanguagesRepository {

    private var cached: Boolean = false
    private var serverLanguages: List<ServerLanguage> = emptyList()

    override val isCached: Boolean
        get() = cached

    override suspend fun getLanguages(): List<ServerLanguage> {
        if (cached) {
            return serverLanguages
        }
        val languageApi = networkScopeV1Provider.provideNetworkScopeV1().languageApi
        return mapper.mapFromLanguagesResponse(languageApi.getLanguages())
            .also {
                serverLanguages = it
                cached = true
            }
    }
}
