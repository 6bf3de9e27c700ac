/*
 * Builds the search screen's list rows on top of the shared match list builder, fixed to the
 * search screen origin. Found matches go through the inherited builder, while an empty result
 * swaps in a prepared "not found" error row. Saved queries become a header followed by one row per
 * query, or an empty-query error row when there are none. The error rows and the empty lists are
 * created once per instance in the property initialisers and returned as they are on each call.
 */
package app.matchsearch

import app.actions.AcCheckParamsProvider
import app.actions.BetRadarUrlResolver
import app.config.AppSettings
import app.drive.MatchWithStakes
import app.error.ErrorMessageMapper
import actions.ErrorDialogParams
import adapter.ListItem
import app.match.list.ErrorItemDelegate
import app.match.list2.AbstractMatchListBuilder
import app.search.items.SearchQueryHeaderDelegate
import app.search.items.SearchQueryItemDelegate
import video.MatchVideoEntry
import com.welteza.app.kz.R
import com.welteza.app.model.Defaults
import com.welteza.app.model.FavouriteMatches
import com.welteza.app.model.MatchesFrom
import com.welteza.app.model.UIMatchCardType
import com.welteza.app.model.UISpace
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper

/**
 * Constructor arguments are only forwarded to the parent builder in the order it expects, so none
 * of them is kept as a field here.
 */
class SearchMatchesSourceImpl(
    statisticsChecker: BetRadarUrlResolver,
    errorMessageHandler: ErrorMessageMapper,
    remoteSettingsGetter: AppSettings,
    acCheckParamsProvider: AcCheckParamsProvider,
) : AbstractMatchListBuilder(
    MatchesFrom.SEARCH_SCREEN,
    remoteSettingsGetter,
    acCheckParamsProvider,
    statisticsChecker,
    errorMessageHandler,
), SearchMatchesSource {

    override fun buildMatchItems(
        matches: List<MatchWithStakes>,
        topMatchesIds: Set<Long>,
        matchVideoIds: Map<Long, MatchVideoEntry>,
        uiMatchCardType: UIMatchCardType,
        favouriteMatches: FavouriteMatches,
    ): List<ListItem> = if (matches.isEmpty()) {
        // Returns one prebuilt list, so callers get the same instance each time the result is
        // empty.
        notFoundItems
    } else {
        // Calls the inherited builder with betRadarIds and whoHasLinked left empty, the default
        // coupon wrapper and sport names shown, so only the ids, video entries, card type and
        // favourites passed in vary between calls.
        buildMatchListItems(
            "",
            matches = matches,
            betRadarIds = emptyMap<Long, Any>(),
            whoHasLinked = emptySet(),
            topMatchesIds = topMatchesIds,
            couponWrapper = Defaults.couponWrapper,
            matchVideoIds = matchVideoIds,
            uiMatchCardType = uiMatchCardType,
            favouriteMatches = favouriteMatches,
            showSportName = true
        )
    }

    override fun buildSearchQueryItems(searchQueries: List<String>): List<ListItem> {
        if (searchQueries.isEmpty()) {
            return emptyQueryItems
        }
        return mutableListOf<ListItem>().apply {
            add(SearchQueryHeaderDelegate)
            // Walks from the last index down, so rows appear in reverse of the input order: for
            // ["a","b","c"] the result is header, c, b, a, and only a, which is added last, gets
            // NONE spacing under its divider.
            for (i in searchQueries.lastIndex downTo 0) {
                add(
                    SearchQueryItemDelegate(
                        searchQuery = searchQueries[i],
                        hasBottomDivider = true,
                        bottomDividerUISpace = if (i == 0) UISpace.NONE else UISpace.NORMAL, // i == 0 – is first
                    )
                )
            }
        }
    }

    /**
     * All three card-type overrides resolve to the same empty list, because defaultItems and
     * matchesEmptyItems both alias emptyItems.
     */
    override fun createClassicItems(): List<ListItem> = matchesEmptyItems

    override fun createCompactItems() : List<ListItem> = defaultItems

    override fun createModernItems() : List<ListItem> = emptyItems

    /**
     * ErrorDialogParams is filled by position: title, an empty string, message, four empty text
     * wrappers, four nulls, the lottieNotFound attribute and four false flags.
     */
    private val notFoundItems: List<ListItem> = listOf(
        ErrorItemDelegate(
            errorViewState = ErrorDialogParams(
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
                false,
            ),
            isCompact = true
        )
    )

    /**
     * Same shape as notFoundItems, differing only in the title and message strings, and used when
     * there are no saved queries.
     */
    private val emptyQueryItems: List<ListItem> = listOf(
        ErrorItemDelegate(
            errorViewState = ErrorDialogParams(
                R.string.err_search_matches_empty_query_title.toTextWrapper(),
                "",
                R.string.err_search_matches_empty_query_message.toTextWrapper(),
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
            isCompact = true
        )
    )

    private val emptyItems = emptyList<ListItem>()

    private val matchesEmptyItems = emptyItems
    private val defaultItems = matchesEmptyItems
}
