/*
 * Builds the list items for the language screen: a single error item, three loading placeholder
 * rows, or one row per server language followed by a divider.
 */
package com.welteza.app.ui.selectLanguageFlow.mapper

import com.welteza.app.handler.ErrorMessageHandler
import com.welteza.app.model.Language
import com.welteza.app.model.ServerLanguage
import com.welteza.app.ui.common.item.ListDividerItem
import com.welteza.app.ui.common.item.ListSimpleItem
import com.welteza.app.ui.common.item.ListSimpleLoadItem
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.util.createErrorItemForThrowable

class SelectLanguageContentMapperImpl(
    private val errorMessageHandler: ErrorMessageHandler
) : SelectLanguageContentMapper {

    override fun mapError(throwable: Throwable): List<FlexibleItem> {
        // The single error item from the shared helper is turned into a list so it can be posted
        // like the other states.
        return createErrorItemForThrowable(throwable, errorMessageHandler).asList()
    }

    override fun mapLoading(): List<FlexibleItem> {
        return listOf(
            ListSimpleLoadItem(),
            ListSimpleLoadItem(),
            ListSimpleLoadItem()
        )
    }

    override fun mapLanguages(
        serverLanguages: List<ServerLanguage>,
        language: Language
    ): List<FlexibleItem> {
        val langs: MutableList<FlexibleItem> = mutableListOf()

        // Each row carries its ServerLanguage as click data and is checked only when its language
        // equals the current one. The divider is appended unconditionally, so an empty server list
        // yields just a divider and two languages yield three items.
        for (serverLanguage in serverLanguages) {
            langs.add(
                ListSimpleItem(
                    label = serverLanguage.name,
                    clickable = true,
                    checked = serverLanguage.language == language,
                    data = serverLanguage
                )
            )
        }

        langs.add(ListDividerItem())

        return langs
    }
}
