/*
 * Builds the row lists behind HistoryContentMapper. Each fetched page goes through
 * mapHistoriesPart, and the accumulated rows go through mapHistories, which swaps an empty list
 * for an empty-state ErrorItem. mapPaging then appends a loading row. The loading, paging and
 * not-authorized items are created once per mapper and reused, so every call returns those same
 * instances.
 */
package com.welteza.app.ui.historyFlow.mapper

import com.welteza.app.R
import com.welteza.app.handler.ErrorMessageHandler
import com.welteza.app.model.BetType
import com.welteza.app.model.HistoryElement
import com.welteza.app.model.HistoryType
import com.welteza.app.ui.common.item.ErrorItem
import com.welteza.app.ui.common.item.LoadMiniItem
import com.welteza.app.ui.common.item.NeedAuthItem
import com.welteza.app.ui.historyFlow.item.HistoryItem
import com.welteza.app.ui.historyFlow.item.HistoryLoadItem
import com.welteza.app.ui.historyFlow.item.HistoryMultiItem
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.widget.ErrorView
import com.welteza.app.util.createErrorItemForThrowable

class HistoryContentMapperImpl(
    private val errorMessageHandler: ErrorMessageHandler
) : HistoryContentMapper {

    private val cachedNeedAuthItem: NeedAuthItem = NeedAuthItem()
    private val cachedPagingItem: LoadMiniItem = LoadMiniItem()

    // Two placeholder items shown while the history is loading
    private val cachedLoadItems: List<FlexibleItem> = listOf(
        HistoryLoadItem(),
        HistoryLoadItem()
    )

    override fun mapError(throwable: Throwable): List<FlexibleItem> {
        return throwable.createErrorItemForThrowable(
            errorMessageHandler = errorMessageHandler
        ).asList()
    }

    /**
     * Returns the same list instance on every call, so callers get identical placeholder objects
     * each time.
     */
    override fun mapLoading(): List<FlexibleItem> {
        return cachedLoadItems
    }

    /**
     * An empty list becomes a single ErrorItem whose text depends on historyType: ALL gets the
     * type_all strings and any other type gets the type_others strings, with the button hidden. A
     * non-empty list is copied into a new ArrayList.
     */
    override fun mapHistories(existingHistories: List<FlexibleItem>, historyType: HistoryType): List<FlexibleItem> {
        return if (existingHistories.isEmpty()) {
            val titleRes = when (historyType) {
                HistoryType.ALL -> R.string.empty_history_title_type_all
                else -> R.string.empty_history_title_type_others
            }
            val messageRes = when (historyType) {
                HistoryType.ALL -> R.string.empty_history_message_type_all
                else -> R.string.empty_history_message_type_others
            }
            val stateBuilder = ErrorView.StateBuilder(R.attr.lottieNotFound)
                .withTitleAndMessage(titleResId = titleRes, messageResId = messageRes)
                .withButtonVisibility(visibility = false)

            ErrorItem(errorViewState = stateBuilder.create()).asList()
        } else {
            ArrayList(existingHistories)
        }
    }

    /**
     * Elements with no events are dropped, and input order is kept. Ordinar bets become
     * HistoryItem and any other bet type becomes HistoryMultiItem; for example, three elements
     * where the second has no events give two rows.
     */
    override fun mapHistoriesPart(newHistories: List<HistoryElement>): List<FlexibleItem> {
        val items = mutableListOf<FlexibleItem>()
        for (history in newHistories) {
            if (history.events.isNotEmpty()) {
                when (history.betType) {
                    BetType.Ordinar -> {
                        items.add(HistoryItem(history))
                    }
                    else -> {
                        items.add(HistoryMultiItem(history))
                    }
                }
            }
        }
        return items
    }

    /**
     * Copies the list before adding the paging row, so the caller's list stays unchanged.
     */
    override fun mapPaging(items: ArrayList<FlexibleItem>): List<FlexibleItem> {
        val result = ArrayList(items)
        result.add(cachedPagingItem)
        return result
    }

    override fun mapNotAuthorized(): List<FlexibleItem> {
        return listOf(cachedNeedAuthItem)
    }
}
