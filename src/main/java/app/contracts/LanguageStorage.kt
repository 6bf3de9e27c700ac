package app.contracts

import com.welteza.app.model.Language
import kotlinx.coroutines.flow.MutableStateFlow as u0_2

/**
 * language is non-null, so a current language is always reported.
 */
interface LanguageStorage {
    val language: Language

    fun getLanguageFlow(): u0_2<Language>

    fun setLanguage(language: Language)
}
