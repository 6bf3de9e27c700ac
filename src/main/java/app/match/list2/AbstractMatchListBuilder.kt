/*
 * Turns lists of matches and their stakes into the ordered adapter items for a match screen, in
 * one of three card layouts. buildMatchListItems puts an optional comment and a small offset
 * first. It then walks the matches after reorderTopMatches has moved today's top matches to the
 * end on the championship screen, adding a championship or sport header the first time each group
 * appears. Per-match flags come from the coupon, the video, linked and top id sets, the remote
 * timeline setting and the statistics resolver, and buildFavouriteMatchModels gives each card its
 * favourite toggle state. Subclasses fill createModernItems, createCompactItems and
 * createClassicItems, and createCardItems picks one of them by card type.
 */
package app.match.list2

import app.actions.AcCheckParamsProvider
import app.actions.BetRadarUrlResolver
import com.welteza.app.model.CouponWrapper
import com.welteza.app.model.FavouriteMatchUIModel
import com.welteza.app.model.FavouriteMatches
import com.welteza.app.model.MatchesFrom
import com.welteza.app.model.MatchesFrom.CHAMP_MATCHES_SCREEN
import com.welteza.app.model.MatchesFrom.FAVOURITES_SCREEN
import com.welteza.app.model.MatchesFrom.LIVE_SCREEN
import com.welteza.app.model.StakeModel
import com.welteza.app.model.UIMatchCardType
import com.welteza.app.model.UIMatchCardType.CLASSIC
import com.welteza.app.model.UIMatchCardType.COMPACT
import com.welteza.app.model.UIMatchCardType.MODERN
import com.welteza.app.model.UISpace.NORMAL
import com.welteza.app.model.UISpace.SMALL
import com.welteza.app.model.forMatch
import com.welteza.app.model.hasTimeline
import com.welteza.app.model.hasVideo
import app.config.AppSettings
import app.drive.MatchWithStakes
import app.error.ErrorMessageMapper
import adapter.ListItem
import app.match.list.ChampHeaderItem
import app.match.list.ClassicMatchItem
import app.match.list.CommentItem
import app.match.list.CompactMatchItem
import app.match.list.ListSmallOffsetItemDelegate
import app.match.list.MatchNoFiltersItem
import app.match.list.ModernMatchItem
import app.match.list.SportHeaderItem
import app.common.util.containsElement
import app.common.util.createDateOnlyFormat
import app.common.util.createDateTimeFormat
import app.common.util.parseTimestamp
import app.common.util.toErrorState
import java.util.Date
import video.MatchVideoEntry

/**
 * matchesFrom decides which screen rules apply to the comment row, headers, sticky headers and
 * reordering; the other constructor values are services read during each build.
 */
abstract class AbstractMatchListBuilder(
    val matchesFrom: MatchesFrom,
    val remoteSettingsGetter: AppSettings,
    val acCheckParamsProvider: AcCheckParamsProvider,
    val statisticsChecker: BetRadarUrlResolver,
    val errorMessageHandler: ErrorMessageMapper
) : MatchCardListProvider {

    /**
     * A one-element list made of the MatchNoFiltersItem object, built once per builder instance.
     */
    val placeholderItems = listOf(MatchNoFiltersItem)

    /**
     * Because it is final, subclasses can change the items only through the three create methods.
     * The when is used as an expression with no else, so it compiles only if these three cases
     * cover every UIMatchCardType.
     */
    final override fun createCardItems(uiMatchCardType: UIMatchCardType): List<ListItem> {
        return when (uiMatchCardType) {
            MODERN -> createModernItems()
            COMPACT -> createCompactItems()
            CLASSIC -> createClassicItems()
        }

    }

    /**
     * Any throwable becomes a list with exactly one error item, built by toErrorState from the
     * fixed code and flag shown and the mapper that supplies the message.
     */
    final override fun createErrorItems(throwable: Throwable): List<ListItem> {
        val errorItem = toErrorState(
            4100,
            throwable,
            true,
            errorMessageHandler
        )
        return listOf(errorItem)
    }

    /**
     * Builds fresh check params and tests them against the current value of the remote settings
     * flow, so the result follows the settings at the moment of the call and is not cached; each
     * branch of the list build calls it once.
     */
    fun isTimelineAvailable(): Boolean {
        val checkParams = acCheckParamsProvider.buildCheckParams()
        return remoteSettingsGetter.infoFlow.value.timelineSettings.isAvailable(checkParams)
    }

    /**
     * Builds the full item list, leading items first and then match cards with their headers, into
     * a new ArrayList on each call. An empty matches list returns only the leading items. Every
     * match id needs an entry from buildFavouriteMatchModels, because the card lookup uses !!.
     */
    fun buildMatchListItems(
        comment: String,
        matches: List<MatchWithStakes>,
        betRadarIds: Map<Long, *>,
        whoHasLinked: Set<Long>,
        topMatchesIds: Set<Long>,
        couponWrapper: CouponWrapper,
        matchVideoIds: Map<Long, MatchVideoEntry?>,
        uiMatchCardType: UIMatchCardType,
        favouriteMatches: FavouriteMatches,
        showSportName: Boolean
    ): ArrayList<ListItem> {
        val items = arrayListOf<ListItem>()

        // The comment row appears only on the championship screen, and only when the text has
        // non-whitespace characters; an empty or blank comment adds nothing.
        if (matchesFrom == CHAMP_MATCHES_SCREEN && comment.isNotBlank()) {
            items.add(CommentItem(commentText = comment))
        }

        // The offset item is always present, after the optional comment and before any header or
        // card.
        items.add(ListSmallOffsetItemDelegate)

        // Cards and headers are collected separately so that they can be appended after the
        // leading items in one step at the end.
        val matchListItems = arrayListOf<ListItem>()

        // The three branches run identical steps and differ only in the card class they build. A
        // change to headers, flags or ordering in one branch has to be repeated in the other two
        // to keep the layouts consistent.
        when (uiMatchCardType) {
            MODERN -> {
                // Read once per build and combined with each match's own timeline check when
                // isExpandable is set.
                val timelineAvailable = isTimelineAvailable()
                val favouriteMatchUIModelMap =
                    buildFavouriteMatchModels(matches, favouriteMatches)
                // Position in matchesSorted of the match being built. It goes up after each card,
                // so getOrNull(index - 1) finds the previous match; at index 0 that lookup gives
                // null.
                var index = 0
                // Statistics params are created once here and reused in every match's resolve
                // call.
                val canvasGameStatisticParams = statisticsChecker.createParams()
                // Ids of groups that already have a header. A header is added only the first time
                // an id is seen, even if the group appears again later after another group.
                val addedChampIds = hashSetOf<Long>()
                val addedSportIds = hashSetOf<Int>()
                // Championship headers apply only on the championship and live screens, and only
                // when sport names are off; when showSportName is true, the sport branch of the
                // when is used instead.
                val needHeaderForChampionship =
                    !showSportName && containsElement(
                        arrayOf(CHAMP_MATCHES_SCREEN, LIVE_SCREEN),
                        matchesFrom
                    )
                // True on the live and favourites screens; it becomes the isSticky flag of
                // championship headers.
                val needHeaderDate =
                    containsElement(arrayOf(LIVE_SCREEN, FAVOURITES_SCREEN), matchesFrom)

                // The bounds matter only to the reordering, which leaves the list untouched on any
                // screen but the championship screen.
                val (todayStart, todayEnd) = getTodayBounds()

                // The end bound is passed before the start bound, which matches the parameter
                // order of reorderTopMatches.
                val matchesSorted = reorderTopMatches(
                    matches,
                    todayEnd,
                    todayStart,
                    topMatchesIds
                )

                // A header for a new group is added while the card constructor's arguments are
                // evaluated, which happens before the outer add, so each header sits directly
                // before the first card of its group. For each card, canFastBet is true only while
                // the coupon has no progress items, and isExpandable needs both the global
                // timeline flag and the match's own timeline for the given betRadarIds.
                matchesSorted.forEach { matchWithStakes ->
                    matchListItems.add(
                        ModernMatchItem(
                            // A header is needed when the previous match belongs to another group
                            showOdds = when {
                                // Worked example with championships A, A, B, A in sorted order:
                                // headers are added for A and then B only, and showOdds comes out
                                // true, false, true, true, because it compares with the previous
                                // match and not with the set.
                                needHeaderForChampionship -> {
                                    val champId = matchWithStakes.match.championship.id
                                    if (!addedChampIds.contains(champId)) {
                                        addedChampIds.add(champId)
                                        // The first header in the list gets SMALL spacing, since
                                        // the set size is 1 right after the first insertion; every
                                        // later header gets NORMAL.
                                        matchListItems.add(
                                            ChampHeaderItem(
                                                sport = matchWithStakes.match.sport,
                                                uiSpace = if (addedChampIds.size == 1) SMALL else NORMAL,
                                                isSticky = needHeaderDate,
                                                isClickable = true,
                                                championship = matchWithStakes.match.championship
                                            )
                                        )
                                    }
                                    // True for the first card, because no previous match gives
                                    // null, which differs from the id. Also true whenever the
                                    // previous match belongs to another championship.
                                    matchesSorted.getOrNull(index - 1)?.match?.championship?.id != champId
                                }

                                // Sport grouping follows the championship rules, keyed by the Int
                                // sport id, and is reached only when championship headers are off.
                                showSportName -> {
                                    val sportID = matchWithStakes.match.sport.id
                                    if (!addedSportIds.contains(sportID)) {
                                        addedSportIds.add(sportID)
                                        matchListItems.add(
                                            SportHeaderItem(
                                                sport = matchWithStakes.match.sport,
                                                uiSpace = if (addedSportIds.size == 1) SMALL else NORMAL
                                            )
                                        )
                                    }
                                    // Same rule as for championships. With neither grouping
                                    // active, the else case marks only the very first card.
                                    matchesSorted.getOrNull(index - 1)?.match?.sport?.id != sportID
                                }

                                else -> index == 0
                            },
                            isLive = topMatchesIds.contains(matchWithStakes.match.id),
                            match = matchWithStakes.match,
                            stakes = matchWithStakes.stakes.map { stake ->
                                StakeModel(
                                    stake = stake,
                                    match = matchWithStakes.match,
                                    canFastBet = couponWrapper.progressItems.isEmpty(),
                                    couponItemState = couponWrapper.createCouponItemState(
                                        stake,
                                        matchWithStakes.match
                                    )
                                )
                            },
                            isFavourite = matchVideoIds.hasVideo(matchWithStakes.match),
                            isHighlighted = whoHasLinked.contains(matchWithStakes.match.id),
                            isExpandable = timelineAvailable && matchWithStakes.match.hasTimeline(
                                betRadarIds
                            ),
                            matchesFrom = matchesFrom,
                            isCompactLayout = statisticsChecker.resolve(
                                matchWithStakes.match,
                                canvasGameStatisticParams
                            ).isAvailable(),
                            favouriteMatchUIModel = favouriteMatchUIModelMap[matchWithStakes.match.id]!!
                        )
                    )
                    // Must run after the add so that the next iteration sees this match as its
                    // predecessor.
                    index++
                }
            }

            // Same steps as the MODERN branch, producing CompactMatchItem cards; header placement,
            // spacing and showOdds follow the same rules and the same worked example.
            COMPACT -> {
                val timelineAvailable = isTimelineAvailable()
                val favouriteMatchUIModelMap =
                    buildFavouriteMatchModels(matches, favouriteMatches)
                var index = 0
                val canvasGameStatisticParams = statisticsChecker.createParams()
                val addedChampIds = hashSetOf<Long>()
                val addedSportIds = hashSetOf<Int>()
                val needHeaderForChampionship =
                    !showSportName && containsElement(
                        arrayOf(CHAMP_MATCHES_SCREEN, LIVE_SCREEN),
                        matchesFrom
                    )
                val needHeaderDate =
                    containsElement(arrayOf(LIVE_SCREEN, FAVOURITES_SCREEN), matchesFrom)

                // As in MODERN, these bounds feed only the reordering.
                val (todayStart, todayEnd) = getTodayBounds()

                val matchesSorted = reorderTopMatches(
                    matches,
                    todayEnd,
                    todayStart,
                    topMatchesIds
                )

                // Headers are again added during argument evaluation, ahead of the card they
                // introduce.
                matchesSorted.forEach { matchWithStakes ->
                    matchListItems.add(
                        CompactMatchItem(
                            showOdds = when {
                                needHeaderForChampionship -> {
                                    val champId = matchWithStakes.match.championship.id
                                    if (!addedChampIds.contains(champId)) {
                                        addedChampIds.add(champId)
                                        matchListItems.add(
                                            ChampHeaderItem(
                                                sport = matchWithStakes.match.sport,
                                                uiSpace = if (addedChampIds.size == 1) SMALL else NORMAL,
                                                isSticky = needHeaderDate,
                                                isClickable = true,
                                                championship = matchWithStakes.match.championship
                                            )
                                        )
                                    }
                                    matchesSorted.getOrNull(index - 1)?.match?.championship?.id != champId
                                }

                                showSportName -> {
                                    val sportID = matchWithStakes.match.sport.id
                                    if (!addedSportIds.contains(sportID)) {
                                        addedSportIds.add(sportID)
                                        matchListItems.add(
                                            SportHeaderItem(
                                                sport = matchWithStakes.match.sport,
                                                uiSpace = if (addedSportIds.size == 1) SMALL else NORMAL
                                            )
                                        )
                                    }
                                    matchesSorted.getOrNull(index - 1)?.match?.sport?.id != sportID
                                }

                                else -> index == 0
                            },
                            isLive = topMatchesIds.contains(matchWithStakes.match.id),
                            match = matchWithStakes.match,
                            stakes = matchWithStakes.stakes.map { stake ->
                                StakeModel(
                                    stake = stake,
                                    match = matchWithStakes.match,
                                    canFastBet = couponWrapper.progressItems.isEmpty(),
                                    couponItemState = couponWrapper.createCouponItemState(
                                        stake,
                                        matchWithStakes.match
                                    )
                                )
                            },
                            isFavourite = matchVideoIds.hasVideo(matchWithStakes.match),
                            isHighlighted = whoHasLinked.contains(matchWithStakes.match.id),
                            isExpandable = timelineAvailable && matchWithStakes.match.hasTimeline(
                                betRadarIds
                            ),
                            matchesFrom = matchesFrom,
                            isCompactLayout = statisticsChecker.resolve(
                                matchWithStakes.match,
                                canvasGameStatisticParams
                            ).isAvailable(),
                            favouriteMatchUIModel = favouriteMatchUIModelMap[matchWithStakes.match.id]!!
                        )
                    )
                    // Keeps getOrNull(index - 1) pointing at the previous match for the next card.
                    index++
                }
            }

            // Same steps a third time, producing ClassicMatchItem cards.
            CLASSIC -> {
                val timelineAvailable = isTimelineAvailable()
                val favouriteMatchUIModelMap =
                    buildFavouriteMatchModels(matches, favouriteMatches)
                var index = 0
                // Created once per build, as in the other branches, not once per match.
                val canvasGameStatisticParams = statisticsChecker.createParams()
                val addedChampIds = hashSetOf<Long>()
                val addedSportIds = hashSetOf<Int>()
                val needHeaderForChampionship =
                    !showSportName && containsElement(
                        arrayOf(CHAMP_MATCHES_SCREEN, LIVE_SCREEN),
                        matchesFrom
                    )
                val needHeaderDate =
                    containsElement(arrayOf(LIVE_SCREEN, FAVOURITES_SCREEN), matchesFrom)

                val (todayStart, todayEnd) = getTodayBounds()

                val matchesSorted = reorderTopMatches(
                    matches,
                    todayEnd,
                    todayStart,
                    topMatchesIds
                )

                // The !! lookup in this loop relies on buildFavouriteMatchModels having put an
                // entry for every match of matches; matchesSorted only reorders that list.
                matchesSorted.forEach { matchWithStakes ->
                    matchListItems.add(
                        ClassicMatchItem(
                            showOdds = when {
                                needHeaderForChampionship -> {
                                    val champId = matchWithStakes.match.championship.id
                                    if (!addedChampIds.contains(champId)) {
                                        addedChampIds.add(champId)
                                        matchListItems.add(
                                            ChampHeaderItem(
                                                sport = matchWithStakes.match.sport,
                                                uiSpace = if (addedChampIds.size == 1) SMALL else NORMAL,
                                                isSticky = needHeaderDate,
                                                isClickable = true,
                                                championship = matchWithStakes.match.championship
                                            )
                                        )
                                    }
                                    matchesSorted.getOrNull(index - 1)?.match?.championship?.id != champId
                                }

                                showSportName -> {
                                    val sportID = matchWithStakes.match.sport.id
                                    if (!addedSportIds.contains(sportID)) {
                                        addedSportIds.add(sportID)
                                        matchListItems.add(
                                            SportHeaderItem(
                                                sport = matchWithStakes.match.sport,
                                                uiSpace = if (addedSportIds.size == 1) SMALL else NORMAL
                                            )
                                        )
                                    }
                                    matchesSorted.getOrNull(index - 1)?.match?.sport?.id != sportID
                                }

                                else -> index == 0
                            },
                            isLive = topMatchesIds.contains(matchWithStakes.match.id),
                            match = matchWithStakes.match,
                            stakes = matchWithStakes.stakes.map { stake ->
                                StakeModel(
                                    stake = stake,
                                    match = matchWithStakes.match,
                                    canFastBet = couponWrapper.progressItems.isEmpty(),
                                    couponItemState = couponWrapper.createCouponItemState(
                                        stake,
                                        matchWithStakes.match
                                    )
                                )
                            },
                            isFavourite = matchVideoIds.hasVideo(matchWithStakes.match),
                            isHighlighted = whoHasLinked.contains(matchWithStakes.match.id),
                            isExpandable = timelineAvailable && matchWithStakes.match.hasTimeline(
                                betRadarIds
                            ),
                            matchesFrom = matchesFrom,
                            isCompactLayout = statisticsChecker.resolve(
                                matchWithStakes.match,
                                canvasGameStatisticParams
                            ).isAvailable(),
                            favouriteMatchUIModel = favouriteMatchUIModelMap[matchWithStakes.match.id]!!
                        )
                    )
                    // Advances the predecessor position for the next card's showOdds check.
                    index++
                }
            }
        }

        // Headers and cards follow the comment and offset items, and this same list instance is
        // returned.
        items.addAll(matchListItems)

        return items
    }

    /**
     * Subclass hooks that createCardItems dispatches to; each returns the whole item list for its
     * layout.
     */
    abstract fun createModernItems(): List<ListItem>
    abstract fun createCompactItems(): List<ListItem>
    abstract fun createClassicItems(): List<ListItem>

    /**
     * On the championship screen, moves matches that are both in topMatchesIds and dated within
     * today's bounds to the end, keeping the relative order inside each group. Example: a (top,
     * today), b, c (top, yesterday) gives b, c, a, because c falls outside the range. On other
     * screens, with no top ids, or when no match qualifies, the input list itself is returned.
     */
    fun reorderTopMatches(
        matches: List<MatchWithStakes>,
        todayEnd: Long,
        todayStart: Long,
        topMatchesIds: Set<Long>
    ): List<MatchWithStakes> {
        // Early-exit if no top matches or not on champ screen
        if (topMatchesIds.isEmpty() || matchesFrom != CHAMP_MATCHES_SCREEN) {
            return matches
        }

        val topMatches = mutableListOf<MatchWithStakes>()
        val otherMatches = mutableListOf<MatchWithStakes>()

        matches.forEach { match ->
            val matchDate = match.match.date
            // The range includes both ends; with the fallback bounds of 0 to Long.MAX_VALUE, any
            // non-negative date counts as today.
            if (matchDate in todayStart..todayEnd && topMatchesIds.contains(match.match.id)) {
                topMatches.add(match)
            } else {
                otherMatches.add(match)
            }
        }

        // If no top matches, return original order
        return if (topMatches.isEmpty()) {
            // Returns the same instance, not a copy, when no match qualified.
            matches
        } else {
            // Today's top matches go after the other matches
            otherMatches + topMatches
        }
    }

    /**
     * Helpers that use no instance state and can be called without a builder.
     */
    companion object {
        /**
         * Maps each match id to its favourite toggle model. In each of the three handled states
         * every match gets an entry, and a later match with the same id replaces the earlier
         * entry.
         */
        fun buildFavouriteMatchModels(
            matches: List<MatchWithStakes>,
            favouriteMatches: FavouriteMatches
        ) = hashMapOf<Long, FavouriteMatchUIModel>().apply {
            when (favouriteMatches) {
                is FavouriteMatches.Loading,
                is FavouriteMatches.Error -> {
                    // While favourites are loading or failed, every match shows as not added but
                    // clickable.
                    matches.forEach {
                        put(
                            it.match.id,
                            FavouriteMatchUIModel(
                                id = it.match.id,
                                isAdded = false,
                                isClickable = true
                            )
                        )
                    }
                }

                is FavouriteMatches.Success -> {
                    // Each match is looked up among the loaded entries with forMatch, and the
                    // entry's state sets both flags.
                    matches.forEach { matchWithStakes ->
                        val favouriteMatch =
                            favouriteMatches.entries.forMatch(matchWithStakes.match)
                        // A match with no entry is treated like the loading case: not added and
                        // clickable.
                        val model = if (favouriteMatch == null) {
                            FavouriteMatchUIModel(
                                id = matchWithStakes.match.id,
                                isAdded = false,
                                isClickable = true
                            )
                        } else {
                            // ADDING and UPDATING already show as added and DELETING already shows
                            // as removed, so the toggle displays the pending state.
                            val isFavourite =
                                when (favouriteMatch.state) {
                                    FavouriteMatches.State.REAL,
                                    FavouriteMatches.State.ADDING,
                                    FavouriteMatches.State.UPDATING -> {
                                        true
                                    }

                                    FavouriteMatches.State.DELETING -> false
                                }
                            // The toggle is clickable only in REAL. For example, an ADDING entry
                            // gives isAdded true and isClickable false, and any entry in ADDING,
                            // UPDATING or DELETING gives a disabled toggle.
                            FavouriteMatchUIModel(
                                id = matchWithStakes.match.id,
                                isAdded = isFavourite,
                                isClickable = favouriteMatch.state == FavouriteMatches.State.REAL
                            )
                        }
                        put(matchWithStakes.match.id, model)
                    }
                }
            }
        }

        /**
         * Возвращает пару моментов в локальном времени:
         *  - start: сегодня в 00:00
         *  - end:   сегодня в 23:59
         */
        fun getTodayBounds(): Pair<Long, Long> {
            // New format objects are made on each call. Today's date is formatted with the
            // date-only pattern, joined with the fixed start and end times, and parsed back with
            // the date-time pattern.
            val dateOnlyFormat = createDateOnlyFormat()
            val dateTimeFormat = createDateTimeFormat()

            val today = dateOnlyFormat.format(Date())
            val todayEnd = "$today 23:59".parseTimestamp(dateTimeFormat)
            val todayStart = "$today 00:00".parseTimestamp(dateTimeFormat)

            // If either parse returns 0L, the method returns 0 to Long.MAX_VALUE instead of real
            // bounds, so reorderTopMatches then treats every non-negative date as today.
            return if (todayEnd == 0L) {
                0L to Long.MAX_VALUE
            } else if (todayStart == 0L) {
                0L to Long.MAX_VALUE
            } else {
                todayStart to todayEnd
            }
        }
    }
}
