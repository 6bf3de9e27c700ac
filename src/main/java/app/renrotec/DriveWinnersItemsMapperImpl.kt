package app.renrotec

import app.common.util.toErrorState
import actions.ErrorDialogParams
import app.error.ErrorMessageMapper
import adapter.ListItem
import app.match.list.ErrorItemDelegate
import app.ui.winner.WinnerItem
import app.ui.winner.WinnerLoadingItem
import com.welteza.app.kz.R
import com.welteza.app.model.DriveWinnersTable
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper

class DriveWinnersItemsMapperImpl(
    private val errorMessageHandler: ErrorMessageMapper
) : DriveWinnersItemsMapper {
    override fun getPlaceholderItems(): List<ListItem> {
        return placeholderItems
    }

    /**
     * Any failure becomes a single error item.
     */
    override fun mapError(throwable: Throwable): List<ListItem> {
        return listOf(
            toErrorState(4100, throwable, true, errorMessageHandler)
        )
    }

    override fun mapWinners(winnersTable: DriveWinnersTable): List<ListItem> {
        // The empty state shows when there are no drawings at all or the selected drawing has no
        // winners. Otherwise there is one WinnerItem per winner, in the same order.
        return if (winnersTable.drawingWithWinners.isEmpty() || winnersTable.selectedDrawingWithWinners.winners.isEmpty()) {
            emptyItems
        } else {
            winnersTable.selectedDrawingWithWinners.winners.map { winner ->
                WinnerItem(winner)
            }
        }
    }

    /**
     * Built once per mapper; every empty result returns this same list instance.
     */
    private val emptyItems: List<ListItem> =
        listOf(
            ErrorItemDelegate(
                ErrorDialogParams(
                    R.string.drive_empty_winners_table_title.toTextWrapper(),
                    "",
                    R.string.drive_empty_winners_table_message.toTextWrapper(),
                    EmptyTextWrapper,
                    EmptyTextWrapper,
                    EmptyTextWrapper,
                    EmptyTextWrapper,
                    null,
                    null,
                    null,
                    null,
                    R.attr.lottieNotFound,
                    false,
                    false,
                    false,
                    false,
                ),
                true,
            )
        )

    /**
     * Five loading rows stand in for winners before data arrives. The same list instance is
     * returned on every call.
     */
    private val placeholderItems =
        arrayOf(
            WinnerLoadingItem(),
            WinnerLoadingItem(),
            WinnerLoadingItem(),
            WinnerLoadingItem(),
            WinnerLoadingItem(),
        ).asList()
}
