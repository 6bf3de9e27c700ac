/*
 * Holds the selected app language in SharedPreferences and mirrors it in a MutableStateFlow that
 * observers can collect. The flow is seeded once at construction, and setLanguage writes
 * preferences first, then the flow.
 */
package app.storage

import android.content.SharedPreferences
import app.common.util.putStringPref
import app.contracts.LanguageStorage
import com.welteza.app.model.DefaultLanguageProvider
import com.welteza.app.model.Language
import kotlinx.coroutines.flow.MutableStateFlow

class LanguageSettingsStorage(
    private val preferences: SharedPreferences,
) : LanguageStorage {

    /**
     * A missing or unrecognised stored name is replaced by the provider's default, which is
     * persisted at once so later launches read it back.
     */
    private val languageState = run {
        var language = Language.valueOfName(preferences.getString(languageNameKey, null))

        if(language == null) {
            language = DefaultLanguageProvider.create().provideDefaultLanguage()
            preferences.putStringPref(languageNameKey, language.name)
        }

        MutableStateFlow(language)
    }

    override fun getLanguageFlow(): MutableStateFlow<Language> = languageState

    override val language: Language
        get() = languageState.value

    override fun setLanguage(language: Language) {
        if (languageState.value == language) return

        preferences.putStringPref(languageNameKey, language.name)
        languageState.value = language
    }

    private companion object {
        const val languageNameKey = "LanguageSettings_language_name"
    }
}
