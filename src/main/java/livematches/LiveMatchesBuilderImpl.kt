/*
 * Builds the live screen's list items on top of AbstractMatchListBuilder, fixed to
 * MatchesFrom.LIVE_SCREEN. buildItems first handles an empty snapshot, then applies the video and
 * statistics filters, then hands the surviving matches to buildMatchListItems. The three
 * create*Items overrides return fixed skeleton lists of loading items, one per card style.
 */
package livematches

import app.actions.AcCheckParamsProvider
import app.actions.BetRadarUrlResolver
import app.config.AppSettings
import actions.ErrorDialogParams
import app.drive.LiveMatches
import app.drive.MatchWithStakes
import app.error.ErrorMessageMapper
import app.match.list.ClassicLoadItem
import app.match.list.CompactLoadItem
import app.match.list.ErrorItemDelegate
import app.match.list.HeaderLoadItem
import app.match.list.ListSmallOffsetItemDelegate
import app.match.list.ModernMatchLoadingItem
import app.match.list2.AbstractMatchListBuilder
import adapter.ListItem
import video.MatchVideoEntry
import com.welteza.app.kz.R
import com.welteza.app.model.BetRadarId
import com.welteza.app.model.CouponWrapper
import com.welteza.app.model.FavouriteMatches
import com.welteza.app.model.LiveMatchesFilter
import com.welteza.app.model.MatchesFrom
import com.welteza.app.model.UIMatchCardType
import com.welteza.app.model.hasVideo
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper

/**
 * The constructor arguments are only passed to the base class; statisticsChecker is read back from
 * it during filtering.
 */
class LiveMatchesBuilderImpl(
    statisticsChecker: BetRadarUrlResolver,
    errorMessageHandler: ErrorMessageMapper,
    remoteSettingsGetter: AppSettings,
    acCheckParamsProvider: AcCheckParamsProvider,
) : AbstractMatchListBuilder(
    matchesFrom = MatchesFrom.LIVE_SCREEN,
    remoteSettingsGetter = remoteSettingsGetter,
    acCheckParamsProvider = acCheckParamsProvider,
    statisticsChecker = statisticsChecker,
    errorMessageHandler = errorMessageHandler,
), LiveMatchesBuilder {

    /**
     * Returned when the snapshot has no matches at all: a single error item with the default empty
     * title and message and the not-found animation.
     */
    val emptyItems: List<ListItem> = listOf(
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
                false,
            ),
            true,
        )
    )

    /**
     * The classic style maps to vodTabsItems, compact to statisticsTabsItems and modern to
     * oddsTabsItems.
     */
    override fun createClassicItems(): List<ListItem> = vodTabsItems

    override fun createCompactItems(): List<ListItem> = statisticsTabsItems

    override fun createModernItems(): List<ListItem> = oddsTabsItems

    /**
     * Each skeleton is a header followed by three loading cards, where only the first card gets
     * the true flag.
     */
    val oddsTabsItems: List<ListItem> = listOf(
        HeaderLoadItem,
        ModernMatchLoadingItem(1, true),
        ModernMatchLoadingItem(2, false),
        ModernMatchLoadingItem(3, false),
    )

    val statisticsTabsItems: List<ListItem> = listOf(
        HeaderLoadItem,
        CompactLoadItem(1, true),
        CompactLoadItem(2, false),
        CompactLoadItem(3, false),
    )

    /**
     * Unlike the other two skeletons, this one starts with a small offset item before the header.
     */
    val vodTabsItems: List<ListItem> = listOf(
        ListSmallOffsetItemDelegate,
        HeaderLoadItem,
        ClassicLoadItem(1, true),
        ClassicLoadItem(2, false),
        ClassicLoadItem(3, false),
    )

    /**
     * Filtering keeps the original order and only drops matches.
     */
    override fun buildItems(
        liveMatches: LiveMatches,
        betRadarIds: Map<Long, BetRadarId>,
        topMatchesIds: Set<Long>,
        couponWrapper: CouponWrapper,
        matchVideoIds: Map<Long, MatchVideoEntry?>,
        uiMatchCardType: UIMatchCardType,
        favouriteMatches: FavouriteMatches,
        liveMatchesFilter: LiveMatchesFilter
    ): List<ListItem> {
        var matchesWithStakes = liveMatches.matches

        // An empty snapshot gets emptyItems, not placeholderItems; the latter is used only when
        // filters remove every match.
        if (matchesWithStakes.isEmpty()) return emptyItems

        // When no filter is enabled, the filtering loop is skipped entirely and all matches are
        // passed through.
        if (liveMatchesFilter.hasAnyFilter) {
            val matchesAfterFilter = arrayListOf<MatchWithStakes>()
            // The resolver params are created once and reused for every match in the loop.
            val resolverParams = statisticsChecker.createParams()
            // Keep only matches that pass every enabled filter
            for (matchWithStakes in matchesWithStakes) {
                // Example: with onlyWithVideo set and three matches, of which only one has a video
                // entry, just that one match is kept.
                if (liveMatchesFilter.onlyWithVideo && !matchVideoIds.hasVideo(matchWithStakes.match)) continue
                // Both filters can be active at once; a match must then have video and available
                // statistics.
                if (liveMatchesFilter.onlyWithStatistics && !statisticsChecker.resolve(matchWithStakes.match, resolverParams).isAvailable()) continue
                matchesAfterFilter.add(matchWithStakes)
            }
            // placeholderItems comes from the base class.
            if (matchesAfterFilter.isEmpty())
                return placeholderItems
            // Only the filtered list continues to item building; whoHasLinked still comes from the
            // unfiltered snapshot.
            matchesWithStakes = matchesAfterFilter
        }

        // The sport name is not shown here.
        return buildMatchListItems(
            comment = "",
            matches = matchesWithStakes,
            betRadarIds = betRadarIds,
            whoHasLinked = liveMatches.whoHasLinked,
            topMatchesIds = topMatchesIds,
            couponWrapper = couponWrapper,
            matchVideoIds = matchVideoIds,
            uiMatchCardType = uiMatchCardType,
            favouriteMatches = favouriteMatches,
            showSportName = false,
        )
    }

}
