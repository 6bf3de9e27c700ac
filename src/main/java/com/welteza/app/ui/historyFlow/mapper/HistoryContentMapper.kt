/*
 * Turns history states and fetched HistoryElement pages into lists of FlexibleItem rows: errors,
 * loading placeholders, a not-authorized prompt, history pages and a trailing paging row.
 */
package com.welteza.app.ui.historyFlow.mapper

import com.welteza.app.model.HistoryElement
import com.welteza.app.model.HistoryType
import com.welteza.app.uiCore.listCore.FlexibleItem

interface HistoryContentMapper {

    fun mapError(throwable: Throwable): List<FlexibleItem>

    fun mapLoading(): List<FlexibleItem>

    fun mapHistories(existingHistories: List<FlexibleItem>, historyType: HistoryType): List<FlexibleItem>

    fun mapHistoriesPart(newHistories: List<HistoryElement>): List<FlexibleItem>

    fun mapPaging(items: ArrayList<FlexibleItem>): List<FlexibleItem>

    fun mapNotAuthorized(): List<FlexibleItem>
}
