/*
 * Loads the language list without authentication, sending only the client token as the request
 * body.
 */
package api.impl

import api.request.PlatformOnlyRequest
import api.LanguageRetrofitApi
import app.api2.ApiV1Config
import app.api2.Labeled
import app.drive.Language2
import app.utils.math.requireValue
import network.auth.AuthErrorHandler
import network.storage.HttpDataStorage

class LanguageApiImpl(
    config: ApiV1Config,
    provider: Labeled,
    error401Handler: AuthErrorHandler,
    httpDataStorage: HttpDataStorage,
    languageRetrofitApi: LanguageRetrofitApi
) : BaseApiImpl(httpDataStorage, config, provider, error401Handler) {
    val languageApi: LanguageRetrofitApi = languageRetrofitApi

    suspend fun getLanguages(): List<Language2> {
        return makeRequestNotAuth({ PlatformOnlyRequest(clientToken) }) { platformOnly, session ->
            val requireValue = languageApi.getLanguages(platformOnly, session).requireValue()
            // A reply whose data is null yields an empty list, not an error.
            val languages = requireValue.data ?: return@makeRequestNotAuth emptyList()
            // Entries are dropped when itemId is not an integer or header is null or blank. For
            // example, itemId "2" with header "English" gives Language2(2, "English"), while
            // itemId "x" is skipped.
            languages.mapNotNull { x ->
                val id = x.itemId?.toIntOrNull()
                    val name = x.header?.takeIf { it.isNotBlank() }
                    if (id == null || name == null) return@mapNotNull null
                    Language2(id, name)
            }
        }
    }
}
