/*
 * Builds the URL of the rules page for the current language. A per-language URL from the remote
 * info settings wins if one exists. Otherwise the URL is put together from the cached server URL,
 * or the default API URL, plus the "api/rules" path and the language id and platform query
 * parameters. Only this composed URL is logged.
 */
package app.repository.impl

import app.actions.EmptyStateHolder
import app.actions.Logger
import app.config.AppSettings
import app.contracts.LanguageStorage
import app.domain.auth.RulesRepository
import app.leaderboard.contract.ServiceProvider
import app.usersession.LanguageIdProvider
import com.welteza.app.model.getLanguageText
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class RulesRepositoryImpl(
    private val logger: Logger,
    private val apiScope: ServiceProvider,
    private val languageSettings: LanguageStorage,
    private val languageIdProvider: LanguageIdProvider,
    private val remoteSettingsGetter: AppSettings,
) : RulesRepository, CoroutineScope {

    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO

    override suspend fun getRulesUrl(): String {
        val infoSettings = remoteSettingsGetter.infoFlow.value

        val rulesUrl = infoSettings.additionalInfoSettings.rulesUrlMap.getLanguageText(languageSettings.language)
        // Returns early, so a configured per-language URL is neither logged nor given query
        // parameters.
        if (rulesUrl != null) return rulesUrl

        // The cached URL is used only when it is non-null; otherwise the default API URL from the
        // app settings applies.
        val mainUrl = apiScope.getCacheStore().load().url
            ?: remoteSettingsGetter.apiSettings.defaultApiUrl

        val baseRuleUrl = buildString {
            append(mainUrl)
            // This avoids a double slash: both "host" and "host/" become "host/api/rules".
            if (!mainUrl.endsWith("/")) append('/')
            append("api/rules")
        }

        val languageId = languageIdProvider.getLanguageServerId()
        // When no state is held, platform is null and the template writes the text "null" into the
        // query.
        val platform = EmptyStateHolder.stateHolder.value?.platform
        val finalRuleUrl = "${baseRuleUrl}?lang_id=${languageId}&platforma=$platform"
        logger.logValue("rules url = $finalRuleUrl")
        return finalRuleUrl
    }
}
