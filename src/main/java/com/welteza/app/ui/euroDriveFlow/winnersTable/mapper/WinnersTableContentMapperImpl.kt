/*
 * Builds the rows for the winners table. mapLoading returns five placeholder items.
 * mapWinnersTableList turns the selected week's winners into WinnerItems. When that week has no
 * winners, it falls back to an empty-state item or to the placeholders, depending on the header
 * tab that getHeaderTab picks for that week.
 */
package com.welteza.app.ui.euroDriveFlow.winnersTable.mapper

import com.welteza.app.R
import com.welteza.app.model.EuroDriveHeaderTab
import com.welteza.app.model.WinnersTable
import com.welteza.app.ui.common.item.ErrorItem
import com.welteza.app.ui.euroDriveFlow.getHeaderTab
import com.welteza.app.ui.euroDriveFlow.winnersTable.item.TournamentTableLoadItem
import com.welteza.app.ui.euroDriveFlow.winnersTable.item.WinnerItem
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.widget.ErrorView

class WinnersTableContentMapperImpl : WinnersTableContentMapper {

    /**
     * The same five instances are reused by every mapLoading call and are not rebuilt.
     */
    private val cachedLoadItems = listOf(
        TournamentTableLoadItem(),
        TournamentTableLoadItem(),
        TournamentTableLoadItem(),
        TournamentTableLoadItem(),
        TournamentTableLoadItem()
    )

    private val emptyItem: FlexibleItem = ErrorItem(
        ErrorView.StateBuilder(R.attr.lottieNotFound).withButtonVisibility(false)
            .withTitleAndMessage(
                R.string.euro_drive_empty_winners_table_title,
                R.string.euro_drive_empty_winners_table_message
            )
            .create()
    )

    override fun mapLoading(): List<FlexibleItem> {
        // Each call copies them into a new list, so callers never get the cached list itself.
        return mutableListOf<FlexibleItem>().apply {
            addAll(cachedLoadItems)
        }
    }

    override fun mapWinnersTableList(winnersTable: WinnersTable): List<FlexibleItem> {
        val list = mutableListOf<FlexibleItem>()

        // With no weeks at all, only the empty state is shown, and the selected week is never
        // read.
        if (winnersTable.weekWithWinners.isEmpty()) {
            list += emptyItem
            return list
        }

        val itemsInner = winnersTable.selectedWeekWithWinners.winners.map { WinnerItem(it) }

        list.addAll(itemsInner)

        // The selected week has no winners. On the VIDEO, FULLSCREEN_VIDEO and TIMER tabs the
        // empty state is shown, on LOADING the placeholders are shown, and any other tab leaves
        // the list empty.
        if (list.isEmpty()) {
            when (getHeaderTab(winnersTable.selectedWeekWithWinners, null)) {
                EuroDriveHeaderTab.VIDEO,
                EuroDriveHeaderTab.FULLSCREEN_VIDEO,
                EuroDriveHeaderTab.TIMER -> {
                    list += emptyItem
                }
                EuroDriveHeaderTab.LOADING -> {
                    list.addAll(mapLoading())
                }
                else -> {
                }
            }
        }

        return list
    }
}
