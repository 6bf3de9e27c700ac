/*
 * Contract for turning language-screen states (error, loading, loaded list) into list items, which
 * SelectLanguageViewModel posts straight to its viewItems.
 */
package com.welteza.app.ui.selectLanguageFlow.mapper

import com.welteza.app.model.Language
import com.welteza.app.model.ServerLanguage
import com.welteza.app.uiCore.listCore.FlexibleItem

interface SelectLanguageContentMapper {

    fun mapError(throwable: Throwable): List<FlexibleItem>

    fun mapLoading(): List<FlexibleItem>

    fun mapLanguages(
        serverLanguages: List<ServerLanguage>,
        language: Language
    ): List<FlexibleItem>
}
