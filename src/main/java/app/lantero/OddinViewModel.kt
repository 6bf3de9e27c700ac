/*
 * Builds the Oddin lobby screen on top of WGViewModel. createFlow loads the cached API data and
 * picks the web content: either the stored lobby HTML or the API url. It passes that content
 * through jsCheck and shows the result, or hands the error to handleError.
 */
package app.lantero

import app.callbacks3.UserEventListener
import app.common.util.StringUtils
import app.contracts.UiSettingsStore
import app.domain.auth.ConfigProviderType
import app.domain.auth.UserSession
import app.error.ErrorMessageMapper
import app.leaderboard.contract.ServiceProvider
import app.webgame.WebGameContent
import app.webgame.WebContentParser
import app.webgame.WGViewModel
import com.welteza.app.model.Screen
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class OddinViewModel(
    appReport: UserEventListener,
    uiSettings: UiSettingsStore,
    userRepository: UserSession,
    errorMessageHandler: ErrorMessageMapper,
    jsCheckerRepository: ConfigProviderType,
    private val apiScope: ServiceProvider,
) : WGViewModel(
    appReport,
    uiSettings,
    Screen.ODDIN,
    errorMessageHandler,
    jsCheckerRepository,
    userRepository,
) {
    /**
     * Loads the lobby after the loading delay. The checked content is shown; errors go to
     * handleError.
     */
    override fun createFlow(): Job = launch {
        runCatching {
            // The delayed loading indicator is requested before the cache load, so it spans both
            // the load and the choice of content.
            showLoadingDelayed()
            val api = apiScope.getCacheStore().load()
            val oddinHtml = api.fileStorage.getOddinLobbyHtml()
            val url = api.url
            // Stored HTML that is null or only whitespace counts as absent, so the lobby is parsed
            // from the url instead.
            val content = if (oddinHtml.isNullOrBlank()) {
                WebContentParser.parse(url)
            } else {
                val baseUrl = StringUtils.normalizeUri(url)
                // If the url normalizes to null or blank, the HTML is wrapped with no base URL at
                // all.
                if (baseUrl.isNullOrBlank()) {
                    WebGameContent.Html(oddinHtml)
                } else {
                    WebGameContent.HtmlWithBaseUrl(
                        html = oddinHtml,
                        baseUrl = baseUrl
                    )
                }
            }
            // The value of jsCheck, not content itself, becomes the result that onSuccess shows.
            jsCheck(content)
        }.onSuccess { content ->
            showContent(content)
        }.onFailure { throwable ->
            // A cancellation is only reported when it wraps an underlying cause
            val err = if (throwable is CancellationException) throwable.cause else throwable
            err?.let { handleError(it) }
        }
    }
}
