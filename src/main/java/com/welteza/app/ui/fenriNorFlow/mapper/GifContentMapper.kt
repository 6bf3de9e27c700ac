/*
 * Turns a selected id, plus either a searched GIF list or a bet result, into the picker's list
 * rows.
 */
package com.welteza.app.ui.fenriNorFlow.mapper

import com.welteza.app.model.BetResult
import com.welteza.app.model.GifModel
import com.welteza.app.uiCore.listCore.FlexibleItem

interface GifContentMapper {

    fun mapSearchedContent(selectedId: String?, gifModels: List<GifModel>): List<FlexibleItem>

    fun mapContent(selectedId: String?, betResult: BetResult?): List<FlexibleItem>

}
