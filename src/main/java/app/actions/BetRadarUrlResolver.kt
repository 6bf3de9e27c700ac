/*
 * Decides how a match's statistics can be shown. The result is one of three: an event-center view
 * keyed by the match id, a BetRadar URL filled in from a remote template, or Unavailable.
 * createParams takes a snapshot of the theme, language, check params and statistics settings from
 * the injected stores. resolve then reads only that Params and the match, so one snapshot can
 * serve several matches.
 */
package app.actions

import android.app.Application
import app.common.util.isDarkTheme
import app.config.AppSettings
import app.contracts.LanguageStorage
import app.contracts.UiSettingsStore
import app.drive.Match
import com.welteza.app.model.ACCheckParams
import com.welteza.app.model.Language
import com.welteza.app.model.UITheme
import com.welteza.app.model.betRadarId
import com.welteza.app.model.getLanguageText
import com.welteza.app.model.hasEventCenterUFC
import com.welteza.app.remote.model.InfoSettings
import com.welteza.app.remote.model.StatisticsSettings

class BetRadarUrlResolver(
    private val uiSettings: UiSettingsStore,
    private val application: Application,
    private val languageSettings: LanguageStorage,
    private val remoteSettingsGetter: AppSettings,
    private val acCheckParamsProvider: AcCheckParamsProvider
) {

    /**
     * Outcome of resolve. isAvailable is true for both displayable variants and false only for
     * Unavailable.
     */
    sealed class Result {
        data class BetRadar(val url: String) : Result() {
            override fun isAvailable(): Boolean = true
        }

        data class EventCenterUFC(val matchId: Long) : Result() {
            override fun isAvailable(): Boolean = true
        }

        data object Unavailable : Result() {
            override fun isAvailable(): Boolean = false
        }

        abstract fun isAvailable(): Boolean
    }

    /**
     * The match's hasEventCenterUFC flag takes priority: when it is set, no URL is built even if
     * betRadarId is nonzero. Both routes must also pass
     * statisticsSettings.conditions.check(acCheckParams) to be available.
     */
    fun resolve(
        match: Match,
        params: Params
    ): Result {
        val hasEventCenterUFC = match.hasEventCenterUFC
        val acCheckParams = params.acCheckParams
        val statisticsSettings = params.statisticsSettings
        return if (hasEventCenterUFC) {
            if (statisticsSettings.conditions.check(acCheckParams)) {
                Result.EventCenterUFC(
                    matchId = match.id
                )
            } else {
                Result.Unavailable
            }
        } else {
            val betRadarId = match.betRadarId
            // A betRadarId of 0 counts as no id and returns Unavailable before any theme or URL
            // lookup.
            if (betRadarId != 0L) {
                // SYSTEM defers to the application's current dark-mode state, so the same Params
                // can pick different URL lists at different times.
                val isDarkTheme = when (params.uiTheme) {
                    UITheme.DARK -> true
                    UITheme.LIGHT -> false
                    UITheme.SYSTEM -> application.isDarkTheme()
                }
                val urlsList = if (isDarkTheme) {
                    statisticsSettings.urlsDark
                } else {
                    statisticsSettings.urlsLight
                }
                val language = params.language
                // A null here means no template for the current language, which gives Unavailable
                // before the conditions are even checked.
                val url = urlsList.getLanguageText(language)
                if (url == null) Result.Unavailable as Result
                else {
                    if (statisticsSettings.conditions.check(acCheckParams)) {
                        val betRadarStr = betRadarId.toString()
                        // {bet_radar_id} is replaced with the decimal id and {sport_id} with the
                        // literal text "null". For example,
                        // ".../match/{bet_radar_id}?s={sport_id}" with id 42 becomes
                        // ".../match/42?s=null".
                        val nullStr = "null"
                        Result.BetRadar(
                            url = url
                                .replace("{bet_radar_id}", betRadarStr)
                                .replace("{sport_id}", nullStr)
                        )
                    } else {
                        Result.Unavailable
                    }
                }
            } else {
                Result.Unavailable
            }
        }
    }

    /**
     * Requires infoFlow's current value to be an InfoSettings; any other value makes the cast
     * throw ClassCastException.
     */
    fun createParams() = Params(
        uiTheme = uiSettings.getTheme(),
        language = languageSettings.language,
        acCheckParams = acCheckParamsProvider.buildCheckParams(),
        statisticsSettings = (remoteSettingsGetter.infoFlow.value as InfoSettings).statisticsSettings
    )

    /**
     * Plain class, not a data class, so it has no generated equals or copy. Callers may build it
     * directly instead of through createParams.
     */
    class Params(
        val uiTheme: UITheme,
        val language: Language,
        val acCheckParams: ACCheckParams,
        val statisticsSettings: StatisticsSettings
    )
}
