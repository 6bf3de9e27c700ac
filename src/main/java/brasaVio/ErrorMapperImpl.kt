/*
 * Wraps one error dialog, built from the throwable and the injected message mapper, into a
 * single-item page list, and converts sports one-to-one into SportMatchesItem rows.
 */
package brasaVio

import app.error.ErrorMessageMapper
import app.common.util.buildErrorDialog
import errorpage.ErrorPageItem
import ui.matches.SportMatchesItem
import app.drive.Sport

import adapter.PageItem
class ErrorMapperImpl(
    val errorMessageHandler: ErrorMessageMapper
) : ErrorMapper {
    override fun mapError(throwable: Throwable): List<PageItem> {
        val dialog = buildErrorDialog(4100, throwable, errorMessageHandler)
        return listOf(ErrorPageItem(dialog))
    }

    override fun mapToItems(sportList: List<Sport>): ArrayList<SportMatchesItem> {
        // The list is presized to the input size so it never regrows; an empty input gives an
        // empty list.
        return sportList.mapTo(ArrayList(sportList.size)) {
            SportMatchesItem(it)
        }
    }
}
