/*
 * Supplies rows for the language picker. It has three parts: a fixed list of three
 * ListSimpleLoadItemDelegate entries, a single error row built from a throwable, and a built list
 * with one row per server language followed by a shared divider footer.
 */
package app.languageSelector

import app.common.util.toErrorState
import app.error.ErrorMessageMapper
import com.welteza.app.model.Language
import com.welteza.app.model.ServerLanguage
import app.match.list.ListDividerItemDelegate
import app.match.list.ListSimpleItemDelegate
import app.match.list.ListSimpleLoadItemDelegate
import adapter.ListItem
class DefaultLanguageItemSource(private val errorMessageHandler: ErrorMessageMapper) :
    LanguageItemSource {

    /**
     * One instance, created with the source, is appended to the end of every list that
     * buildLanguageItems returns.
     */
    private val footerItem = ListDividerItemDelegate(true, true, true, true)

    override val items: List<ListItem> = listOf(
        ListSimpleLoadItemDelegate(1),
        ListSimpleLoadItemDelegate(2),
        ListSimpleLoadItemDelegate(3),
    )

    override fun mapErrorToItems(throwable: Throwable): List<ListItem> {
        val errorItem = toErrorState(4100, throwable, true, errorMessageHandler)

        return listOf(errorItem)
    }

    override fun buildLanguageItems(
        language: Language,
        serverLanguages: List<ServerLanguage>,
    ): ArrayList<ListItem> {
        val items = arrayListOf<ListItem>()

        // The third argument is true only where the server language equals the given one, so
        // duplicates would all be flagged. For example, [en, de] with de gives [en false, de true,
        // footer], and empty input gives only the footer.
        serverLanguages.forEach { serverLanguage ->
            val item = ListSimpleItemDelegate(
                serverLanguage,
                serverLanguage.name,
                serverLanguage.language == language
            )
            items.add(item)
        }
        items.add(footerItem)

        return items
    }
}
