/*
 * Builds the rules page URL from the current network scope's base URL with language, platform and,
 * when present, session query parameters.
 */
package com.welteza.app.repository.impl

import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.network.NetworkScopeV1Provider
import com.welteza.app.repository.RulesRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

class RulesRepositoryImpl(
    private val env: OlimpAppEnvironment,
    private val provider: NetworkScopeV1Provider
) : RulesRepository, CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + Job()

    /**
     * The base URL is read from the provider on every call rather than cached.
     */
    override suspend fun getRulesUrl(): String = buildString {
        append(provider.provideNetworkScopeV1().url)
        append("/api/rules")

        append("?lang_id=").append(env.getLanguageId())
        append("&platforma=").append(env.getPlatform())
        // The session parameter is added only when the session is non-null, so without one the URL
        // ends after platforma.
        env.getSession()?.let { append("&session=").append(it) }
    }
}
