/*
 * Turns match, banner, favourites and filter state into the flat list of items the live and main
 * matches screen renders. buildItems first adds a fixed leading item, the top banner carousel and
 * the favourites strip. It then counts sports, today's line or result matches and matches with
 * video to decide which filter chips exist and which are on. Each non-empty MainBanners group and
 * the matches block become weighted sections, which are sorted by weight and flattened into the
 * result. The other factory methods build the same leading part followed by a not-found error, a
 * mapped error with a go-to-live button, or banner groups only. The companion helpers hold no
 * state; the only instance state is the prebuilt chip models, the shared navigation action and the
 * placeholder list.
 */
package app.live

import app.actions.AcCheckParamsProvider
import app.actions.BannerFilter
import adapter.AnyBaseItem
import adapter.ListItem
import adminapi.model.BannerViewFormat
import com.welteza.app.model.Banner
import com.welteza.app.model.BetRadarId
import com.work.videosapi.model.MatchVideoId
import app.common.util.toErrorState
import app.config.AppSettings
import actions.Action.SupportChatAction
import actions.ErrorDialogParams
import app.drive.Match
import com.welteza.app.model.MatchType
import app.drive.Sport
import app.drive.Stake
import app.error.ErrorMessageMapper
import app.main.items.BannersHeaderItem
import app.main.items.MainBannersSmallSquareItem
import app.main.items.MainBannersSquareItem
import app.main.items.FilterChipItem
import app.main.items.FilterChipsItem
import app.main.items.FilterResetItem
import app.main.items.FiltersTitleItem
import app.main.items.LoadingItem
import app.main.items.MainBannerRectangleItem
import app.main.items.MainBannerRectangleSingleItem
import app.main.items.MainBannerSmallSquareItem
import app.main.items.MainBannerSquareItem
import app.main.items.MainBannersRectangleItem
import app.main.items.MainFavouritesItem
import app.main.items.MatchItem
import app.main.items.TopMatchItem
import app.main.items.TopMatchOutrightItem
import app.main.items.TopToggleChampionshipItem
import app.briremex.MainMatchesAction
import app.match.list.ChampHeaderItem
import app.match.list.CrutchHeaderItem
import app.match.list.CrutchHorizontalItemDelegate
import app.match.list.CrutchPointItemDelegate
import app.match.list.ErrorItemDelegate
import app.match.list.MatchNoFiltersItem
import com.welteza.app.kz.R
import com.welteza.app.model.BannerDisplay
import com.welteza.app.model.CouponWrapper
import com.welteza.app.model.FavouriteMatchUIModel
import com.welteza.app.model.FavouriteMatches
import com.welteza.app.model.MainBanners
import com.welteza.app.model.MainMatches
import com.welteza.app.model.MainMatchesFilter
import com.welteza.app.model.MainSource
import com.welteza.app.model.Resource
import com.welteza.app.model.StakeModel
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.model.TopChampionship
import com.welteza.app.model.TopMatch
import com.welteza.app.model.TopMatchUIModel
import com.welteza.app.model.UISpace
import com.welteza.app.model.findSportUIModel
import com.welteza.app.model.forMatch
import com.welteza.app.model.hasTimeline
import com.welteza.app.model.hasVideo
import com.welteza.app.model.isOutright
import com.welteza.app.model.navCmd.LiveMatchesNavCmd
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.widget.FilterChip.ChipModel
import java.util.Calendar

/**
 * Implements MatchesItemsFactory with no mutable state, so every call builds a fresh list from its
 * arguments and reuses only the prebuilt chips, navigation action and placeholders below.
 */
class LiveMatchesItemsProvider(
    private val bannersSorting: BannerFilter,
    private val errorMessageHandler: ErrorMessageMapper,
    private val remoteSettingsGetter: AppSettings,
    private val acCheckParamsProvider: AcCheckParamsProvider,
) : MatchesItemsFactory {

    /**
     * The selected and unselected today chips share a label and differ only in the selected flag
     * and icon; buildItems picks one on each call from todayFilterOn instead of rebuilding it.
     */
    private val todayFilterSelected =
        ChipModel(R.string.today.toTextWrapper(), true, R.drawable.ic_filter_today_selected, null)
    private val todayFilterUnselected =
        ChipModel(R.string.today.toTextWrapper(), false, R.drawable.ic_filter_today_not_selected, null)

    /**
     * Same pairing for the video chip, picked on each call from videoFilterOn.
     */
    private val videoFilterSelected =
        ChipModel(R.string.with_videos.toTextWrapper(), true, R.drawable.ic_filter_video_selected, null)
    private val videoFilterUnselected =
        ChipModel(R.string.with_videos.toTextWrapper(), false, R.drawable.ic_filter_video_not_selected, null)

    /**
     * One navigation action serves as the go-to-live button target in both loadingItems and
     * errorItems.
     */
    private val liveMatchesNavCmd = SupportChatAction(
        LiveMatchesNavCmd(
            toolbarConfig = ToolbarConfig(),
        )
    )

    /**
     * emptyItems returns this same list instance on every call.
     */
    private val placeholders = listOf(LoadingItem)

    /**
     * Result order is fixed: the leading item, top banners, favourites, and then the weighted
     * banner and matches sections in descending weight. Filter visibility and state are derived
     * from the match data on every call, so a stored filter flag alone never hides matches.
     */
    override fun buildItems(
        couponWrapper: CouponWrapper,
        favouriteMatches: FavouriteMatches,
        mainMatches: MainMatches,
        mainMatchesFilter: MainMatchesFilter,
        mainSource: MainSource,
        betRadarIds: Map<Long, BetRadarId>,
        matchVideoIds: Map<Long, MatchVideoId>,
        selectedSport: Sport?,
        mainBannersList: List<MainBanners>,
        expandedChampionships: Set<Long>,
        banners: Resource<List<Banner>>,
    ): ArrayList<ListItem> = arrayListOf<ListItem>().apply {

        // Always the first element; every builder in this class starts with it.
        add(CrutchHorizontalItemDelegate)

        // Added only when the LIVE-filtered banner list is non-empty; see createTopBannersItem.
        createTopBannersItem(banners)?.let { add(it) }

        // Skipped when favourites are not loaded yet, failed to load, or every entry is being
        // deleted.
        createFavouritesItem(favouriteMatches)?.let { add(it) }

        // banners
        val topBannersListWithWeight: MutableList<kotlin.Pair<Int?, List<AnyBaseItem>>> = mutableListOf()
        // These counters decide chip visibility: a chip appears only when at least one match could
        // pass its filter.
        var todayCount = 0
        var videoCount = 0

        // Holds the current time, read once so the counting pass and the filtering pass below
        // compare every match date against the same moment.
        val someTimeAgo = Calendar.getInstance()
        // Distinct sport ids across all championships, used only to decide whether a sport chip is
        // worth offering.
        val sportIds = hashSetOf<Int>()
        // A single pass over every match fills the sport set and both counters before any
        // filtering happens.
        mainMatches.list.forEach { championshipWrapper ->
            sportIds.add(championshipWrapper.sport.id)
            championshipWrapper.matches.forEach { matchWr ->
                if (arrayOf(MatchType.LINE, MatchType.RESULTS).contains(matchWr.match.type)
                    && isToday(matchWr.match.date, someTimeAgo)) {
                    // Only LINE and RESULTS matches count toward todayCount; matches of other
                    // types never raise it, and the filtering pass below lets them through
                    // regardless of date.
                    todayCount++
                }
                // Counts the matches that matchVideoIds.hasVideo reports as having a video.
                if (matchVideoIds.hasVideo(matchWr.match)) {
                    videoCount++
                }
            }
        }

        // determine is consistent sport filters
        val hasSportsFilter: Boolean
        // With zero or one sport there is nothing to choose between, so there is no sport chip and
        // no sport filtering. Example: sportIds {1} gives hasSportsFilter false and
        // sportsToFilterBy null, even when selectedSport has id 1.
        val sportsToFilterBy = if (sportIds.size <= 1) {
            hasSportsFilter = false
            null
        } else {
            hasSportsFilter = true
            // A selected sport that is absent from the current data is dropped rather than
            // emptying the list, and the chip falls back to the unselected sport_type label.
            // Example: sportIds {1, 2} with selectedSport id 3 gives null.
            if (selectedSport == null || !sportIds.contains(selectedSport.id)) {
                null
            } else {
                selectedSport
            }
        }

        // determine is consistent "today" filters
        val todayFilterOn = todayCount != 0 && mainMatchesFilter.onlyToday
        val hasTodayFilter = todayCount != 0

        // determine is consistent "video" filters
        val videoFilterOn = videoCount != 0 && mainMatchesFilter.onlyWithVideo
        val hasVideoFilter = videoCount != 0


        // determine is shown filter header
        val hasAnyFilter = hasSportsFilter || hasTodayFilter || hasVideoFilter

        // determine number of any filer enabled
        var anyFilterUsedCount = 0

        // The count of active filters decides two things: whether per-match filtering runs
        // (non-zero) and whether the reset chip is shown (two or more). Example: a sport selected
        // and today on, video off, gives 2, so the reset chip appears.
        if (hasSportsFilter && sportsToFilterBy != null) {
            anyFilterUsedCount += 1
        }

        if (hasTodayFilter && todayFilterOn) {
            anyFilterUsedCount += 1
        }

        if (hasVideoFilter && videoFilterOn) {
            anyFilterUsedCount += 1
        }

        // Each admin banner group becomes its own weighted section, and these are merged with the
        // matches section before sorting.
        for (mainBanners in mainBannersList) {
            // Empty groups are skipped entirely, header included.
            if (mainBanners.list.isEmpty()) continue

            val bannerItems = mutableListOf<AnyBaseItem>().apply {
                // A link always produces a header, even with a blank title. Without a link a
                // header is added only for a non-blank title, and with neither the banners show
                // without a header.
                if (mainBanners.link != null) {
                    add(BannersHeaderItem(mainBanners.id, mainBanners.link, mainBanners.title))
                } else if (!mainBanners.title.isBlank()) {
                    add(BannersHeaderItem(mainBanners.id, null, mainBanners.title))
                }
                add(createMainBannersItem(mainBanners))
            }

            // The weight is nullable; in the descending sort below, null weights end up after all
            // numbered ones.
            topBannersListWithWeight.add(mainBanners.weight to bannerItems)
        }


        // matches
        val isLive = when (mainSource) {
            // LIVE uses the fixed live title and hides markets; ADMIN uses mainMatches.title and
            // shows markets through showMarkets.
            MainSource.LIVE -> true
            MainSource.ADMIN -> false
        }
        // With no championships at all, no matches section is added: no title, no chips and no
        // empty-state item.
        if (mainMatches.list.isNotEmpty()) {
            // The sport filter works at championship level by comparing sport ids; matches inside
            // a kept championship are not checked for sport.
            val usedChampionships = if (sportsToFilterBy != null) {
                mainMatches.list.filter { it.sport.id == sportsToFilterBy.id }
            } else {
                mainMatches.list
            }

            // If nothing survives the sport filter, the whole matches section is omitted as well.
            if (usedChampionships.isNotEmpty()) {
                // With no active filter the championship list is used as is. Otherwise each match
                // is checked and championships left with no matches are dropped.
                val usedChampionships1 = if (anyFilterUsedCount != 0) {
                    val championshipsWithMatches = mutableListOf<TopChampionship>()
                    for (championship in usedChampionships) {
                        val matches = mutableListOf<TopMatch>()
                        for (match in championship.matches) {
                            // A match is kept only if it passes every active filter.
                            var matchPassed = true

                            // The today filter judges only LINE and RESULTS matches. Example: with
                            // today on, a LINE match dated yesterday is dropped, while a yesterday
                            // match of any other type is kept.
                            if (hasTodayFilter && todayFilterOn && arrayOf(MatchType.LINE, MatchType.RESULTS).contains(match.match.type)) {
                                if (!isToday(match.match.date, someTimeAgo)) {
                                    matchPassed = false
                                }
                            }

                            // With the video filter on, any match that hasVideo does not report is
                            // dropped.
                            if (hasVideoFilter && videoFilterOn && !matchVideoIds.hasVideo(match.match)) {
                                matchPassed = false
                            }

                            if (matchPassed) {
                                matches.add(match)
                            }
                        }

                        if (matches.isNotEmpty()) {
                            // copy keeps every championship field and swaps in only the passing
                            // matches, so the input lists stay unchanged.
                            championshipsWithMatches.add(championship.copy(matches = matches))
                        }
                    }

                    championshipsWithMatches
                } else {
                    usedChampionships
                }

                // Matches section: a title, optional chips, then either championships or an
                // empty-state item, and a closing item when chips were shown.
                mutableListOf<AnyBaseItem>().apply {
                    add(
                        FiltersTitleItem(
                            if (isLive) R.string.live.toTextWrapper() else mainMatches.title.toTextWrapper()
                        )
                    )

                    if (hasAnyFilter) {
                        add(FilterChipsItem(mutableListOf<AnyBaseItem>().apply {
                            // Always the first element inside the chips row.
                            add(CrutchPointItemDelegate)

                            // Reset appears only when two or more filters are active, per
                            // anyFilterUsedCount.
                            if (anyFilterUsedCount >= 2) {
                                add(FilterResetItem)
                            }

                            // A selected sport shows its name and icon with a close glyph;
                            // otherwise a generic unselected sport_type chip with a dropdown arrow
                            // is shown. Both dispatch MainMatchesAction.SPORT.
                            if (hasSportsFilter) {
                                if (sportsToFilterBy != null) {
                                    add(
                                        FilterChipItem(
                                            ChipModel(
                                                sportsToFilterBy.name.toTextWrapper(),
                                                true,
                                                findSportUIModel(sportsToFilterBy.id).iconResId,
                                                R.drawable.ic_close_2
                                            ),
                                            MainMatchesAction.SPORT
                                        )
                                    )
                                } else {
                                    add(
                                        FilterChipItem(
                                            ChipModel(
                                                R.string.sport_type.toTextWrapper(),
                                                false,
                                                null,
                                                R.drawable.ic_arrow_drop_down_2
                                            ),
                                            MainMatchesAction.SPORT
                                        )
                                    )
                                }
                            }

                            // Shown whenever a today match exists, selected or not, so the user
                            // can turn it on from the unselected state.
                            if (hasTodayFilter) {
                                add(
                                    FilterChipItem(
                                        if (todayFilterOn) todayFilterSelected else todayFilterUnselected,
                                        MainMatchesAction.TODAY
                                    )
                                )
                            }

                            if (hasVideoFilter) {
                                add(
                                    FilterChipItem(
                                        if (videoFilterOn) videoFilterSelected else videoFilterUnselected,
                                        MainMatchesAction.VIDEO
                                    )
                                )
                            }
                        }))
                    }

                    // The filters removed every match, so a single no-results item replaces the
                    // championships.
                    if (usedChampionships1.isEmpty()) {
                        add(MatchNoFiltersItem)
                    } else {
                        // Timeline availability is read once per build from the current settings
                        // value and the access-check params. Each match must still pass
                        // hasTimeline(betRadarIds) on its own.
                        val timelineSettings = remoteSettingsGetter.infoFlow.value.timelineSettings
                        val isTimelineAvailable = timelineSettings.isAvailable(acCheckParamsProvider.buildCheckParams())
                        for ((index, championship) in usedChampionships1.withIndex()) {
                            val matches = championship.matches

                            val isFirst = index == 0
                            // Markets are shown only for the ADMIN source.
                            val showMarkets = !isLive

                            // Filled for every match of this championship before any item is
                            // built; the !! lookups below rely on every match id having an entry.
                            val favouriteMatchUIModels: MutableMap<Long, FavouriteMatchUIModel> = hashMapOf()

                            // While favourites are loading or failed, every match gets
                            // FavouriteMatchUIModel(id, false, true), the same as a Success with
                            // no entry for that match.
                            when (favouriteMatches) {
                                is FavouriteMatches.Error -> {
                                    for (match in matches) {
                                        favouriteMatchUIModels[match.match.id] = FavouriteMatchUIModel(match.match.id, false, true)
                                    }
                                }
                                is FavouriteMatches.Loading -> {
                                    for (match in matches) {
                                        favouriteMatchUIModels[match.match.id] = FavouriteMatchUIModel(match.match.id, false, true)
                                    }
                                }
                                is FavouriteMatches.Success -> {
                                    for (match in matches) {
                                        val favouriteMatchEntry = favouriteMatches.entries.forMatch(match.match)
                                        val favouriteMatchUIModel = if (favouriteMatchEntry == null) {
                                            FavouriteMatchUIModel(match.match.id, false, true)
                                        } else {
                                            FavouriteMatchUIModel(
                                                match.match.id,
                                                when (favouriteMatchEntry.state) {
                                                    FavouriteMatches.State.REAL,
                                                    FavouriteMatches.State.ADDING,
                                                    FavouriteMatches.State.UPDATING -> true
                                                    FavouriteMatches.State.DELETING -> false
                                                },
                                                favouriteMatchEntry.state == FavouriteMatches.State.REAL
                                            )
                                        }
                                        favouriteMatchUIModels[match.match.id] = favouriteMatchUIModel
                                    }
                                }
                            }

                            // Each championship becomes a header followed by its match items, with
                            // a toggle added when the list is long.
                            mutableListOf<AnyBaseItem>().apply {
                                add(
                                    ChampHeaderItem(
                                        sport = championship.sport,
                                        uiSpace = if (isFirst) UISpace.SMALL else UISpace.KSENIA_SPECIAL,
                                        isSticky = false,
                                        isClickable = true,
                                        championship = championship.championship
                                    )
                                )
                                // More than four matches collapse to the first four unless the
                                // championship id is in expandedChampionships, and a toggle item
                                // carrying the current expanded state follows. Four or fewer show
                                // in full with no toggle. Example: six collapsed matches give four
                                // items plus toggle(false).
                                if (matches.size > 4) {
                                    if (expandedChampionships.contains(championship.championship.id)) {
                                        // show all matches
                                        for ((matchIndex, match) in matches.withIndex()) {
                                            // Outright matches get their own item type built
                                            // straight from the match; all others go through
                                            // createTopMatchUIModel.
                                            if (match.match.isOutright) {
                                                add(
                                                    TopMatchOutrightItem(
                                                        match = match.match,
                                                        isFirst = matchVideoIds.hasVideo(match.match),
                                                        isLast = isTimelineAvailable && match.match.hasTimeline(betRadarIds),
                                                        isHighlighted = matchIndex == 0,
                                                        isSelected = showMarkets,
                                                        favouriteMatchUIModel = favouriteMatchUIModels[match.match.id]!!,
                                                        isEnabled = matchIndex != matches.lastIndex
                                                    )
                                                )
                                            } else {
                                                val matchUIModel = createTopMatchUIModel(match, betRadarIds, couponWrapper, matchVideoIds, isTimelineAvailable, favouriteMatchUIModels[match.match.id]!!)
                                                add(
                                                    TopMatchItem(
                                                        topMatchUIModel = matchUIModel,
                                                        isFirst = matchIndex == 0,
                                                        isLast = showMarkets,
                                                        isHighlighted = matchIndex != matches.lastIndex
                                                    )
                                                )
                                            }
                                        }
                                        // The toggle reports the expanded state, so tapping it can
                                        // collapse the list again.
                                        add(TopToggleChampionshipItem(championship.championship.id, true))
                                    } else {
                                        // show 4 matches
                                        for ((matchIndex, match) in matches.subList(0, 4).withIndex()) {
                                            if (match.match.isOutright) {
                                                add(
                                                    TopMatchOutrightItem(
                                                        match = match.match,
                                                        isFirst = matchVideoIds.hasVideo(match.match),
                                                        isLast = isTimelineAvailable && match.match.hasTimeline(betRadarIds),
                                                        isHighlighted = matchIndex == 0,
                                                        isSelected = showMarkets,
                                                        favouriteMatchUIModel = favouriteMatchUIModels[match.match.id]!!,
                                                        isEnabled = matchIndex != 3
                                                    )
                                                )
                                            } else {
                                                val matchUIModel = createTopMatchUIModel(match, betRadarIds, couponWrapper, matchVideoIds, isTimelineAvailable, favouriteMatchUIModels[match.match.id]!!)
                                                add(
                                                    TopMatchItem(
                                                        topMatchUIModel = matchUIModel,
                                                        isFirst = matchIndex == 0,
                                                        isLast = showMarkets,
                                                        isHighlighted = matchIndex != 3
                                                    )
                                                )
                                            }
                                        }
                                        // The toggle reports the collapsed state.
                                        add(TopToggleChampionshipItem(championship.championship.id, false))
                                    }
                                } else {
                                    // show all matches
                                    for ((matchIndex, match) in matches.withIndex()) {
                                        if (match.match.isOutright) {
                                            add(
                                                TopMatchOutrightItem(
                                                    match = match.match,
                                                    isFirst = matchVideoIds.hasVideo(match.match),
                                                    isLast = isTimelineAvailable && match.match.hasTimeline(betRadarIds),
                                                    isHighlighted = matchIndex == 0,
                                                    isSelected = showMarkets,
                                                    favouriteMatchUIModel = favouriteMatchUIModels[match.match.id]!!,
                                                    isEnabled = true
                                                )
                                            )
                                        } else {
                                            val matchUIModel = createTopMatchUIModel(match, betRadarIds, couponWrapper, matchVideoIds, isTimelineAvailable, favouriteMatchUIModels[match.match.id]!!)
                                            add(
                                                TopMatchItem(
                                                    topMatchUIModel = matchUIModel,
                                                    isFirst = matchIndex == 0,
                                                    isLast = showMarkets,
                                                    isHighlighted = true
                                                )
                                            )
                                        }
                                    }
                                }
                            }.let { addAll(it) }
                        }
                    }

                    if (hasAnyFilter) {
                        // Closing item, added only when the chips row was shown.
                        add(CrutchHeaderItem)
                    }

                }.let { topMatchItems ->
                    topBannersListWithWeight.add(mainMatches.weight to topMatchItems)
                }
            }
        }

        // Sorting runs only with two or more sections. The sort is stable, so equal weights keep
        // insertion order: banner groups in mainBannersList order, then the matches section.
        if (topBannersListWithWeight.size > 1) {
            // sort desc
            topBannersListWithWeight.sortByDescending { it.first }
        }

        // Sections are flattened in their final order; the weights are not used after this.
        for ((_, items) in topBannersListWithWeight) {
            addAll(items)
        }

    }

    /**
     * Returns the shared placeholder list with its single LoadingItem.
     */
    override fun emptyItems(): List<ListItem> = placeholders
    /**
     * Builds the leading item and top banners, followed by a not-found error state whose
     * go_to_live button uses the shared liveMatchesNavCmd.
     */
    override fun loadingItems(
        banners: Resource<List<Banner>>
    ): ArrayList<ListItem> = arrayListOf<ListItem>().apply {

        add(CrutchHorizontalItemDelegate)

        createTopBannersItem(banners)?.let { add(it) }

        // The arguments are positional, so their order must match the ErrorDialogParams
        // constructor; the Lottie attribute selects the not-found animation.
        ErrorDialogParams(
            R.string.error_not_found_title.toTextWrapper(),
            "",
            R.string.error_not_found_message.toTextWrapper(),
            R.string.go_to_live.toTextWrapper(),
            EmptyTextWrapper,
            EmptyTextWrapper,
            EmptyTextWrapper,
            liveMatchesNavCmd,
            null,
            null,
            null,
            R.attr.lottieNotFound,
            true,
            false,
            false,
            false
        ).let { errorViewState ->
            add(ErrorItemDelegate(errorViewState, true))
        }

    }

    /**
     * Maps the throwable to an error item, then makes sure the result offers a way to reach live
     * matches.
     */
    override fun errorItems(
        banners: Resource<List<Banner>>,
        throwable: Throwable
    ): ArrayList<ListItem> = arrayListOf<ListItem>().apply {

        add(CrutchHorizontalItemDelegate)

        createTopBannersItem(banners)?.let { add(it) }

        // The mapped result may or may not be an ErrorItemDelegate, so it is checked before any
        // button is changed.
        toErrorState(4100, throwable, true, errorMessageHandler)
            .let { errorItem ->
                if (errorItem is ErrorItemDelegate) {
                    val errorViewState = errorItem.errorViewState
                    val isCompact = errorItem.isCompact
                    // The go-to-live button goes into the first hidden slot: primary if hidden,
                    // otherwise secondary if hidden. When both are visible the item is added
                    // unchanged. copy keeps the rest of the state, and the compact flag is carried
                    // over.
                    when {
                        !errorViewState.isPrimaryButtonVisible -> add(
                            ErrorItemDelegate(
                                errorViewState.copy(
                                    primaryButtonText = R.string.go_to_live.toTextWrapper(),
                                    primaryAction = liveMatchesNavCmd,
                                    isPrimaryButtonVisible = true
                                ),
                                isCompact
                            )
                        )
                        !errorViewState.isSecondaryButtonVisible -> add(
                            ErrorItemDelegate(
                                errorViewState.copy(
                                    secondaryButtonText = R.string.go_to_live.toTextWrapper(),
                                    secondaryAction = liveMatchesNavCmd,
                                    isSecondaryButtonVisible = true
                                ),
                                isCompact
                            )
                        )
                        else -> add(errorItem)
                    }
                } else {
                    // Items of any other kind are passed through as mapped.
                    add(errorItem)
                }
            }

    }

    /**
     * Builds the leading item, top banners, favourites and admin banner groups, with no matches
     * section. Unlike buildItems, groups are ordered by BannerWeightComparator and groups with
     * empty lists are not skipped.
     */
    override fun loadedItems(
        banners: Resource<List<Banner>>,
        mainBannersList: List<MainBanners>,
        favouriteMatches: FavouriteMatches
    ): ArrayList<ListItem> = arrayListOf<ListItem>().apply {

        add(CrutchHorizontalItemDelegate)

        createTopBannersItem(banners)?.let { add(it) }

        createFavouritesItem(favouriteMatches)?.let { add(it) }

        // banners
        for (mainBanners in mainBannersList.sortedWith(BannerWeightComparator())) {
            // Same header rule as buildItems: a link always produces a header; otherwise only a
            // non-blank title does.
            if (mainBanners.link != null) {
                add(BannersHeaderItem(mainBanners.id, mainBanners.link, mainBanners.title))
            } else if (!mainBanners.title.isBlank()) {
                add(BannersHeaderItem(mainBanners.id, null, mainBanners.title))
            }
            add(createMainBannersItem(mainBanners))
        }

    }

    /**
     * Keeps only banners meant for the LIVE display, through bannersSorting.
     */
    private fun createTopBannersItem(resource: Resource<List<Banner>>): AnyBaseItem? {
        val topBanners = bannersSorting.filterBanners(resource, BannerDisplay.LIVE)
        // Example: 0 banners give null, 1 gives a single rectangle item, and 3 give a carousel of
        // three under the fixed id "top_banners".
        return when (topBanners.size) {
            0 -> null
            1 -> MainBannerRectangleSingleItem(topBanners.single())
            else -> MainBannersRectangleItem("top_banners", topBanners.mapTo(ArrayList<ListItem>(), ::MainBannerRectangleItem))
        }
    }

    /**
     * Helpers here use only their arguments and hold no instance state.
     */
    companion object {
        /** True when the timestamp falls on the calendar day of now. */
        private fun isToday(timestamp: Long, now: Calendar): Boolean {
            // A fresh Calendar in the default zone and locale is compared on year and day of year,
            // so the day boundary follows the local calendar. Example: 23:59 and 00:01 on the next
            // day give false.
            val day = Calendar.getInstance().apply { timeInMillis = timestamp }
            return day.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
                day.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)
        }

        /**
         * Builds the favourites strip only from loaded entries that are not being deleted.
         */
        private fun createFavouritesItem(favouriteMatches: FavouriteMatches): MainFavouritesItem? {
            val entries = when (favouriteMatches) {
                is FavouriteMatches.Error -> return null
                is FavouriteMatches.Loading -> return null
                is FavouriteMatches.Success -> favouriteMatches.entries
            }
            // DELETING entries are hidden right away; REAL, ADDING and UPDATING entries all show
            // as MatchItem.
            val listItems = entries.mapNotNull { entry ->
                when (entry.state) {
                    FavouriteMatches.State.REAL,
                    FavouriteMatches.State.ADDING,
                    FavouriteMatches.State.UPDATING -> MatchItem(entry.data.match)
                    FavouriteMatches.State.DELETING -> null
                }
            }
            // No strip when nothing remains, for example when every entry is being deleted.
            if (listItems.isEmpty()) return null

            // The count passed is listItems.size, which excludes the leading point item. Example:
            // three visible favourites give a count of 3 and four children.
            val itemsWithParams = mutableListOf<AnyBaseItem>().apply {
                add(CrutchPointItemDelegate)
                addAll(listItems)
            }
            return MainFavouritesItem(listItems.size, itemsWithParams)
        }

        private fun createMainBannersItem(mainBanners: MainBanners): AnyBaseItem {
            // This when is an expression, so it must cover every BannerViewFormat value, and a new
            // format will not compile until it is mapped here.
            return when (mainBanners.viewFormat) {
                BannerViewFormat.SMALL_SQUARE_WITHOUT_BACKGROUND,
                BannerViewFormat.SMALL_SQUARE -> MainBannersSmallSquareItem(
                    mainBanners.id,
                    mainBanners.list.map(::MainBannerSmallSquareItem)
                )
                BannerViewFormat.SQUARE_WITH_BACKGROUND,
                BannerViewFormat.SQUARE -> MainBannersSquareItem(
                    mainBanners.id,
                    mainBanners.list.map(::MainBannerSquareItem)
                )
                // Only the rectangle formats collapse a single banner into a single item; the
                // square formats always use the list item, even for one banner.
                BannerViewFormat.RECTANGLE,
                BannerViewFormat.UI_HORIZONTAL,
                BannerViewFormat.UI_BIG -> if (mainBanners.list.size == 1) {
                    MainBannerRectangleSingleItem(mainBanners.list.single())
                } else {
                    MainBannersRectangleItem(mainBanners.id, mainBanners.list.mapTo(ArrayList<ListItem>(), ::MainBannerRectangleItem))
                }
            }
        }

        private fun createTopMatchUIModel(
            match: TopMatch,
            betRadarIds: Map<Long, BetRadarId>,
            couponWrapper: CouponWrapper,
            matchVideoIds: Map<Long, MatchVideoId>,
            timelineAvailable1: Boolean,
            favouriteModel: FavouriteMatchUIModel
        ): TopMatchUIModel {

            // Each market group is null when the match lacks it; within the main group each
            // outcome is also nullable on its own.
            val mainMG = match.mainMG?.let {
                TopMatchUIModel.MainMG(
                    it.hasDraw,
                    it.outcome1?.let { stake -> createStakeModel(stake, match.match, couponWrapper) },
                    it.outcomeX?.let { stake -> createStakeModel(stake, match.match, couponWrapper) },
                    it.outcome2?.let { stake -> createStakeModel(stake, match.match, couponWrapper) }
                )
            }

            // Video availability comes from matchVideoIds, independent of the market groups.
            val topMatchVideoAvailable = matchVideoIds.hasVideo(match.match)

            val totalMG = match.totalsMG?.let {
                TopMatchUIModel.TotalsMG(
                    createStakeModel(it.outcome1, match.match, couponWrapper),
                    createStakeModel(it.outcome2, match.match, couponWrapper)
                )
            }

            // A timeline needs both the global availability passed in and the match's own
            // hasTimeline(betRadarIds).
            val timelineAvailable = timelineAvailable1 && match.match.hasTimeline(betRadarIds)

            val handicapsMG = match.handicapsMG?.let {
                TopMatchUIModel.HandicapsMG(
                    createStakeModel(it.outcome1, match.match, couponWrapper),
                    createStakeModel(it.outcome2, match.match, couponWrapper)
                )
            }
            val doubleChancesMG = match.doubleChancesMG?.let {
                TopMatchUIModel.DoubleChancesMG(
                    createStakeModel(it.outcome1X, match.match, couponWrapper),
                    createStakeModel(it.outcome12, match.match, couponWrapper),
                    createStakeModel(it.outcomeX2, match.match, couponWrapper)
                )
            }

            return TopMatchUIModel(
                match = match.match,
                mainMG = mainMG,
                hasVideo = topMatchVideoAvailable,
                totalsMG = totalMG,
                hasTimeline = timelineAvailable,
                handicapsMG = handicapsMG,
                doubleChancesMG = doubleChancesMG,
                favouriteMatchUIModel = favouriteModel
            )
        }

        /**
         * The third argument is true only when the coupon has no progress items; the fourth is the
         * coupon wrapper's state for this stake and match.
         */
        private fun createStakeModel(stake: Stake, match: Match, wrapper: CouponWrapper): StakeModel {
            return StakeModel(
                stake,
                match,
                wrapper.progressItems.isEmpty(),
                wrapper.createCouponItemState(stake, match)
            )
        }
    }
}
