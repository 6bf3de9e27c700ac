package app.apiurl.providers

import app.actions.Logger
import app.apiurl.ApiUrlProvider

/** Gives the one address it was made with. */
class DefaultApiUrlProvider(private val defaultApiUrl: String, private val logger: Logger) : ApiUrlProvider {
    override suspend fun getApiUrl(): String = defaultApiUrl.also { logger.logWithTag("api url: $it", "ApiUrl") }
}
