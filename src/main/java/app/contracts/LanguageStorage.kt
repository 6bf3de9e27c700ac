/*
 * Declares the current language as a value and as a mutable state flow, with a setter.
 */
package app.contracts

import com.welteza.app.model.Language
import kotlinx.coroutines.flow.MutableStateFlow

interface LanguageStorage {
    val language: Language

    fun getLanguageFlow(): MutableStateFlow<Language>

    fun setLanguage(language: Language)
}
