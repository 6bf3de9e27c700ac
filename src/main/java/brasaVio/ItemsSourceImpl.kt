/*
 * Supplies rows for a match search screen: four loading placeholders, a single error row built
 * from a throwable, and search results. Search returns a fixed empty-results row when there are no
 * matches at all, a not-found row when filtering removes every match, and otherwise a
 * CrutchHorizontalItemDelegate followed by one ResultItem per kept match.
 */
package brasaVio

import app.drive.Match
import app.error.ErrorMessageMapper
import app.match.list.CrutchHorizontalItemDelegate
import app.match.list.ErrorItemDelegate
import app.result.items.LoadingResultItem
import app.result.items.ResultItem
import com.welteza.app.kz.R
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import actions.ErrorDialogParams
import adapter.ListItem
import app.common.util.toErrorState

class ItemsSourceImpl(val errorMessageHandler: ErrorMessageMapper) : ItemsSource {
    /**
     * Both fixed rows are built once per instance, and the same list object is returned on every
     * call; they differ only in their title and message strings.
     */
    val emptyItems = listOf<ListItem>(
        ErrorItemDelegate(
            ErrorDialogParams(
                R.string.empty_results_title.toTextWrapper(),
                "",
                R.string.empty_results_message.toTextWrapper(),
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
                false
            ),
            true
        )
    )
    val errorItems = listOf<ListItem>(
        ErrorItemDelegate(
            ErrorDialogParams(
                R.string.error_not_found_title.toTextWrapper(),
                "",
                R.string.error_not_found_message.toTextWrapper(),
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
                false
            ),
            true
        )
    )

    /**
     * One LoadingResultItem object, repeated, gives four placeholder rows.
     */
    override val loadingItems: List<ListItem> = listOf(
        LoadingResultItem, LoadingResultItem, LoadingResultItem, LoadingResultItem
    )

    override fun getErrorItems(throwable: Throwable): List<ListItem> {
        val errorState = toErrorState(
            4100,
            throwable,
            true,
            errorMessageHandler
        )
        return listOf(errorState)
    }

    override fun search(query: String, matches: List<Match>): List<ListItem> {
        // Checked before the query, so an empty match list gets the empty-results row even for a
        // short query.
        if (matches.isEmpty()) return emptyItems

        // Queries shorter than three characters keep every match
        val ms = matches.filter { match ->
            if (query.length < 3) return@filter true
            // A match is kept when any one of its four fields contains the query, ignoring case;
            // e.g. query "abc" keeps a match whose championship name contains "ABC".
            !(!match.name.contains(query, true) &&
                    !match.team1Name.contains(query, true) &&
                    !match.team2Name.contains(query, true) &&
                    !match.championship.name.contains(query, true))
        }

        // Reached only when matches exist but none pass the filter, which needs a query of at
        // least three characters.
        if (ms.isEmpty()) return errorItems

        val arrayList = ArrayList<ListItem>()
        // Always first, so each ResultItem sits one position after its index in the filtered list.
        arrayList.add(CrutchHorizontalItemDelegate)
        ms.forEach { match ->
            arrayList.add(ResultItem(match))
        }

        return arrayList
    }
}
