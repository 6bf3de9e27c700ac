/*
 * Contract for language picker rows: a fixed list, rows for an error, and rows built from server
 * languages.
 */
package app.languageSelector

import com.welteza.app.model.Language
import com.welteza.app.model.ServerLanguage
import adapter.ListItem
interface LanguageItemSource {
    val items: List<ListItem>
    fun mapErrorToItems(throwable: Throwable): List<ListItem>
    fun buildLanguageItems(
        language: Language,
        serverLanguages: List<ServerLanguage>,
    ): ArrayList<ListItem>
}
