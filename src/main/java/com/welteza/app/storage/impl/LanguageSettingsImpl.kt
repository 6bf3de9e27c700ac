/*
 * Keeps the chosen Language in memory, read once from SharedPreferences at construction with the
 * supplied default as fallback; setLanguage updates both the cached value and the stored name.
 */
package com.welteza.app.storage.impl

import android.content.SharedPreferences
import com.welteza.app.model.Language
import com.welteza.app.storage.LanguageSettings

class LanguageSettingsImpl(private val preferences: SharedPreferences, defaultLanguage: Language) :
    LanguageSettings {

    /**
     * Read from storage only here, so getLanguage never sees later changes made to the preference
     * outside setLanguage.
     */
    private var language: Language = getLanguageFromStorage() ?: defaultLanguage

    override fun getLanguage(): Language {
        return language
    }

    override fun setLanguage(language: Language) {
        this.language = language
        preferences.edit().putString(LANGUAGE_NAME_KEY, language.name).apply()
    }

    private fun getLanguageFromStorage(): Language? {
        val language = preferences.getString(LANGUAGE_NAME_KEY, null)
        return Language.valueOfName(language)
    }

    companion object {

        private const val LANGUAGE_NAME_KEY = "LanguageSettings_language_name"
    }
}
