/*
 * Maps the stored app language to the server's numeric language id, using the supported-language
 * list from the current remote settings.
 */
package app.usersession

import app.config.AppSettings
import app.contracts.LanguageStorage

class LanguageIdProvider(
    private val languageSettings: LanguageStorage,
    private val remoteSettingsGetter: AppSettings
) {

    fun getLanguageServerId(): Int {
        val supportedLanguages =remoteSettingsGetter.infoFlow.value.supportedLanguages
        return languageSettings.language.getServerId(supportedLanguages)
    }
}
