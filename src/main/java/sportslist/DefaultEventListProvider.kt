/*
 * Produces the items for a sports list in three forms: a fixed default filter row, a single error
 * state, and search results. getFilteredItems reorders the sports through MatchReorderer and keeps
 * those whose name contains the trimmed query. It then splits them by whether their id appears in
 * sportsIdsSorting, and each non-empty group gets its own header. When no sports are given, or
 * none match, it returns one of two prebuilt placeholder lists instead.
 */
package sportslist

import sportitems.AllSportsFilter
import sportitems.SportSpacingItem
import sportitems.SportFilterItem
import sportitems.SportExpandItem
import app.actions.MatchReorderer
import app.common.util.toErrorState
import app.drive.Sport
import app.error.ErrorMessageMapper
import app.match.list.CrutchHorizontalItemDelegate
import app.match.list.ErrorItemDelegate
import com.welteza.app.kz.R
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import actions.ErrorDialogParams
import adapter.ListItem
class DefaultEventListProvider(
    private val sportsSorting: MatchReorderer,
    private val errorMessageHandler: ErrorMessageMapper,
) : EventListProvider {

    /**
     * Placeholder for when no sports are supplied at all. It is built once per provider and the
     * same list is returned each time.
     */
    private val emptyItems = listOf(
        ErrorItemDelegate(
            ErrorDialogParams(
                R.string.empty_default_title.toTextWrapper(),
                "",
                R.string.empty_default_message.toTextWrapper(),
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
        ),
    )

    /**
     * Placeholder for when sports exist but the query filters all of them out. It differs from
     * emptyItems only in its title and message strings.
     */
    private val noFilterItems = listOf(
        ErrorItemDelegate(
            ErrorDialogParams(
                R.string.empty_match_no_filters_title.toTextWrapper(),
                "",
                R.string.empty_match_no_filters_message.toTextWrapper(),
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
        ),
    )

    /**
     * The default row is the all-sports item followed by thirteen filter items with drawable ids 1
     * through 13.
     */
    private val allSportsItems: List<ListItem> = listOf(
        AllSportsFilter.item,
        SportFilterItem(drawableId = 1),
        SportFilterItem(drawableId = 2),
        SportFilterItem(drawableId = 3),
        SportFilterItem(drawableId = 4),
        SportFilterItem(drawableId = 5),
        SportFilterItem(drawableId = 6),
        SportFilterItem(drawableId = 7),
        SportFilterItem(drawableId = 8),
        SportFilterItem(drawableId = 9),
        SportFilterItem(drawableId = 10),
        SportFilterItem(drawableId = 11),
        SportFilterItem(drawableId = 12),
        SportFilterItem(drawableId = 13),
    )

    override fun getDefaultItems(): List<ListItem> = allSportsItems

    /**
     * Wraps the throwable into exactly one error item. The constant arguments are passed to
     * toErrorState unchanged.
     */
    override fun getErrorItems(throwable: Throwable): List<ListItem> {
        return listOf(
            toErrorState(
                4100,
                throwable,
                true,
                errorMessageHandler
            )
        )
    }

    override fun getFilteredItems(
        query: String,
        sports: List<Sport>,
        sportsIdsSorting: List<Int>
    ): List<ListItem> {

        // An empty input returns before any reordering, and it yields emptyItems rather than
        // noFilterItems.
        if (sports.isEmpty()) {
            return emptyItems
        }

        val result = mutableListOf<ListItem>()

        val favoriteSports = mutableListOf<ListItem>()
        val otherSports = mutableListOf<ListItem>()

        // Trimming drops surrounding spaces, so the query " ball " still matches a sport named
        // Football.
        val target = query.trim()

        // Splitting happens after reordering, so each group keeps the reorderer's order. For
        // example, if it yields ids 5, 2, 9 and sportsIdsSorting is [9], the pinned group holds 9
        // and the other group holds 5 then 2.
        sportsSorting.reorderMatches(
            sports = sports,
            hotSportIds = sportsIdsSorting,
        ).forEach { item ->
            // A blank query keeps every sport, otherwise the name has to contain it
            val sport = item.takeIf { target.isBlank() || it.name.contains(target, ignoreCase = true) }

            if (sport != null) {
                // Pinning depends only on whether the id is in sportsIdsSorting, which is the same
                // list passed to the reorderer as hot ids.
                if (sportsIdsSorting.contains(sport.id)) {
                    favoriteSports.add(SportExpandItem(sport, true))
                } else {
                    otherSports.add(SportExpandItem(sport, false))
                }
            }
        }

        // Reached only when the query rejects every sport.
        if (favoriteSports.isEmpty() && otherSports.isEmpty()) {
            return noFilterItems
        }

        // This leading item is added whenever at least one sport matches, before any header.
        result.add(CrutchHorizontalItemDelegate)

        if (favoriteSports.isNotEmpty()) {
            result.add(SportSpacingItem(R.string.pinned, false))
            result.addAll(favoriteSports)
        }

        if (otherSports.isNotEmpty()) {
            // The header's flag is true only when a pinned section comes before it. With both
            // groups present, the result is: leading item, pinned header, pinned sports,
            // all-sports header with true, other sports.
            result.add(SportSpacingItem(R.string.all_kinds_of_sports, favoriteSports.isNotEmpty()))
            result.addAll(otherSports)
        }

        return result
    }
}
