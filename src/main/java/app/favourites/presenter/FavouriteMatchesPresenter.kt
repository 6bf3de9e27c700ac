package app.favourites.presenter

import adapter.ListItem
import adapter.PageItem
import app.actions.AcCheckParamsProvider
import app.actions.BetRadarUrlResolver
import app.common.util.buildErrorDialog
import app.config.AppSettings
import com.welteza.app.model.MatchType
import app.drive.Sport
import app.error.ErrorMessageMapper
import app.match.list.ClassicLoadItem
import app.match.list.CompactLoadItem
import app.match.list.HeaderLoadItem
import app.match.list.ErrorItemDelegate
import app.match.list.ModernMatchLoadingItem
import app.match.list2.AbstractMatchListBuilder
import com.welteza.app.kz.R
import com.welteza.app.model.BetRadarId
import com.welteza.app.model.CouponWrapper
import com.welteza.app.model.FavouriteMatches
import com.welteza.app.model.FavouriteMatchesFilter
import com.welteza.app.model.MatchTypeFilter
import com.welteza.app.model.MatchesFrom
import com.welteza.app.model.UIMatchCardType
import com.welteza.app.model.applyTimeFilter
import com.welteza.app.model.hasTimeline
import com.welteza.app.model.hasVideo
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import actions.ErrorDialogParams
import errorpage.ErrorPageItem
import errorpage.ErrorPlaceholderItem
import zenvizo.SportFragmentFactory
import zenvizo.SportFragmentProvider
import video.MatchVideoEntry

class FavouriteMatchesPresenter(
    statisticsChecker: BetRadarUrlResolver,
    errorMessageHandler: ErrorMessageMapper,
    remoteSettingsGetter: AppSettings,
    acCheckParamsProvider: AcCheckParamsProvider,
) : AbstractMatchListBuilder(
    matchesFrom = MatchesFrom.FAVOURITES_SCREEN,
    remoteSettingsGetter = remoteSettingsGetter,
    acCheckParamsProvider = acCheckParamsProvider,
    statisticsChecker = statisticsChecker,
    errorMessageHandler = errorMessageHandler,
), FavouriteMatchesItemsSource {

    private val emptyItems: List<ListItem>

    /**
     * The empty-state rows are built once and reused for every build with no shown favourites.
     */
    init {
        val emptyTextWrapper = EmptyTextWrapper
        val title = R.string.empty_favourite_matches_title.toTextWrapper()
        val message = R.string.empty_favourite_matches_message.toTextWrapper()
        val emptyErrorDialogParams = ErrorDialogParams(
            title,
            "",
            message,
            emptyTextWrapper,
            emptyTextWrapper,
            emptyTextWrapper,
            emptyTextWrapper,
            null,
            null,
            null,
            null,
            R.attr.lottieFavorites,
            false,
            false,
            false,
            false,
        )

        emptyItems = listOf(ErrorItemDelegate(emptyErrorDialogParams, true))
    }

    override fun buildItems(
        lastSelectedSportId: Int,
        entries: List<FavouriteMatches.Entry>,
        betRadarIds: Map<Long, BetRadarId>,
        topMatchesIds: Set<Long>,
        couponWrapper: CouponWrapper,
        matchVideoIds: Map<Long, MatchVideoEntry>,
        uiMatchCardType: UIMatchCardType,
        favouriteMatchesFilter: FavouriteMatchesFilter,
    ): List<ListItem> {
        // Entries being deleted disappear at once, while adding and updating entries keep showing
        // their data.
        val sourceMatches = entries.mapNotNull {
            when (it.state) {
                FavouriteMatches.State.REAL,
                FavouriteMatches.State.ADDING,
                FavouriteMatches.State.UPDATING
                -> it.data

                FavouriteMatches.State.DELETING
                -> null
            }
        }

        // Only an entry list with nothing left to show gets this placeholder. Matches removed by
        // the sport or time filter below still reach buildMatchListItems as an empty list unless
        // hasAnyFilter is set.
        if (sourceMatches.isEmpty()) return emptyItems

        // Sport id -20199 takes the matches of every sport, grouped and ordered by sport position
        val items = if (lastSelectedSportId == -20199) {
            val timeFilter = favouriteMatchesFilter.timeFilter
            // groupBy keeps the original order inside each sport, and the sorted map then orders
            // the sports by UI position rather than by id.
            sourceMatches
                .filter { it.match.applyTimeFilter(timeFilter) }
                .groupBy { it.match.sport.id }
                .toSortedMap(SportPositionComparator())
                .flatMap { (_, matchesForSport) -> matchesForSport }
        } else {
            sourceMatches
                .filter { match ->
                    lastSelectedSportId == match.match.sport.id &&
                            match.match.applyTimeFilter(favouriteMatchesFilter.timeFilter)
                }
        }

        val filteredItems = if (favouriteMatchesFilter.hasAnyFilter) {
            // Computed once per build, and only when a filter is active, instead of once for every
            // match.
            val statisticsParams = statisticsChecker.createParams()
            val timelineAvailable = isTimelineAvailable()
            val matchingItems = items.filter {
                // Each rule below can only clear matchesFilter, so a match must pass every enabled
                // filter to stay.
                var matchesFilter = when (favouriteMatchesFilter.matchTypeFilter) {
                    MatchTypeFilter.ONLY_LIVE -> it.match.type == MatchType.LIVE
                    else -> true
                }
                if (favouriteMatchesFilter.hideCompleted && it.match.type == MatchType.RESULTS) {
                    matchesFilter = false
                }
                if (favouriteMatchesFilter.onlyWithVideo && !matchVideoIds.hasVideo(it.match)) {
                    matchesFilter = false
                }
                // Timeline and statistics filters apply only to the Full variant. NewFull and
                // every other variant skip them.
                when (favouriteMatchesFilter) {
                    is FavouriteMatchesFilter.Full -> {
                        val hasTimeline = timelineAvailable && it.match.hasTimeline(betRadarIds)
                        if (favouriteMatchesFilter.onlyWithTimeline && !hasTimeline) {
                            matchesFilter = false
                        }
                        if (favouriteMatchesFilter.onlyWithStatistics &&
                            !statisticsChecker.resolve(it.match, statisticsParams).isAvailable()
                        ) {
                            matchesFilter = false
                        }
                    }

                    is FavouriteMatchesFilter.NewFull -> Unit

                    else -> Unit
                }
                matchesFilter
            }
            // If the filters remove every match, the base builder's placeholderItems are shown
            // instead of an empty list.
            if (matchingItems.isEmpty()) return placeholderItems
            matchingItems
        } else {
            items
        }

        val filterParams = ""
        // originContent wraps all entries, including deleting ones, not just the filtered matches.
        // isPopular is true only in the all-sports mode.
        // The builder names these parameters comment, whoHasLinked, topMatchesIds, matchVideoIds,
        // favouriteMatches and showSportName; sport names show in the all-sports mode.
        return buildMatchListItems(
            filterParams,
            filteredItems,
            betRadarIds,
            emptySet(),
            topMatchesIds,
            couponWrapper,
            matchVideoIds,
            uiMatchCardType,
            FavouriteMatches.Success(entries),
            lastSelectedSportId == -20199,
        )
    }

    override fun errorItemsFor(throwable: Throwable): List<PageItem> {
        val errorDialog = buildErrorDialog(
            4100,
            throwable,
            errorMessageHandler,
        )

        return listOf(ErrorPageItem(errorDialog))
    }

    /**
     * Pre-sized to the sport count, with one page provider per sport in input order.
     */
    override fun toSportItems(sportList: List<Sport>): ArrayList<PageItem> {
        return sportList
            .mapTo(ArrayList<PageItem>(sportList.size)) { SportFragmentProvider(sport = it) }
    }

    /**
     * Built once, so every call returns the same list instance.
     */
    private val errorItems: List<PageItem> = listOf(ErrorPlaceholderItem)

    override fun errorItems(): List<PageItem> {
        return errorItems
    }

    private val loadingItems: List<PageItem> = listOf(SportFragmentFactory)

    override fun loadingItems(): List<PageItem> {
        return loadingItems
    }

    /**
     * Loading rows for each card style: a header plus three placeholder cards, where only the
     * first is animated.
     */
    private val todayFilterItems: List<ListItem> = listOf(
        HeaderLoadItem,
        ModernMatchLoadingItem(1, animated = true),
        ModernMatchLoadingItem(2, animated = false),
        ModernMatchLoadingItem(3, animated = false),
    )

    override fun createModernItems() = todayFilterItems

    private val liveFilterItems: List<ListItem> = listOf(
        HeaderLoadItem,
        CompactLoadItem(1, shimmerEnabled = true),
        CompactLoadItem(2, shimmerEnabled = false),
        CompactLoadItem(3, shimmerEnabled = false),
    )

    override fun createCompactItems() = liveFilterItems

    private val monthFilterItems: List<ListItem> = listOf(
        HeaderLoadItem,
        ClassicLoadItem(1, shimmerEnabled = true),
        ClassicLoadItem(2, shimmerEnabled = false),
        ClassicLoadItem(3, shimmerEnabled = false),
    )

    override fun createClassicItems() = monthFilterItems

}
