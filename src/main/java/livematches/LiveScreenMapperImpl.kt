/*
 * Converts a failure into a one-item error page through buildErrorDialog, using the injected
 * ErrorMessageMapper. Converts each sport into its own SportScreen.
 */
package livematches

import app.common.util.buildErrorDialog
import app.drive.Sport
import app.error.ErrorMessageMapper
import errorpage.ErrorPageItem
import adapter.PageItem
import app.sport.SportScreen

class LiveScreenMapperImpl(
    val errorMessageHandler: ErrorMessageMapper
) : LiveScreenMapper {

    override fun mapErrorToItems(throwable: Throwable): List<PageItem> {
        // The result always holds exactly one ErrorPageItem, whatever the throwable.
        return listOf(
            ErrorPageItem(
                dialogParams = buildErrorDialog(
                    retryButtonTextResId = 4100,
                    throwable = throwable,
                    errorMessageHandler = errorMessageHandler
                )
            )
        )
    }

    override fun mapToSportItems(sportList: List<Sport>): ArrayList<SportScreen> {
        // The capacity is preallocated to the input size, and the sports keep their order; an
        // empty input gives an empty list.
        return sportList.mapTo(ArrayList(sportList.size)) {
            SportScreen(it)
        }
    }
}
