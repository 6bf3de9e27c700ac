/*
 * Turns lists of matches with stakes and linked matches into flat lists of list items for a match
 * feed, with separate paths for loading, error and loaded states. A loaded list is first narrowed
 * by the match filter. It is then laid out by the card type read from the app environment:
 * compact, modern or classic. Each layout walks the matches in order, adds championship headers or
 * divider items between cards, builds stake models from the basket, and adds linked-match rows
 * when the stored expansion state calls for them. Subclasses only supply the cached loading
 * placeholders for each card type.
 */
package com.welteza.app.ui.common.mapper

import com.welteza.app.handler.ErrorMessageHandler
import com.welteza.app.model.Basket
import com.welteza.app.model.BetRadarIdEntry
import com.welteza.app.model.MatchFilter
import com.welteza.app.model.MatchStatus
import com.welteza.app.model.MatchVideoIdEntry
import com.welteza.app.model.MatchWithStakesAndLinkedMatches
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.ui.common.item.MatchStakeModel
import com.welteza.app.model.containsStake
import com.welteza.app.model.stakeInProgress
import com.welteza.app.model.forUISettings.UIMatchCardType
import com.welteza.app.ui.common.item.MatchClassicDividerItem
import com.welteza.app.ui.common.item.MatchClassicItem
import com.welteza.app.ui.common.item.MatchCompactItem
import com.welteza.app.ui.common.item.MatchHeaderItem
import com.welteza.app.ui.common.item.MatchLinkedHeaderItem
import com.welteza.app.ui.common.item.MatchLinkedItem
import com.welteza.app.ui.common.item.MatchLinkedWithStakesItem
import com.welteza.app.ui.common.item.MatchModernItem
import com.welteza.app.ui.liveFlow.item.MatchNoVideosItem
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.util.createErrorItemForThrowable
import com.welteza.app.model.getUITypeSet

/**
 * Holds the app environment, which is read on each call to pick the card type, and the error
 * handler used to build error items; subclasses supply the three loading placeholder lists below.
 */
abstract class AbstractMatchesContentMapper(
    private val olimpAppEnvironment: OlimpAppEnvironment,
    private val errorMessageHandler: ErrorMessageHandler
) : MatchesContentMapper {

    /**
     * One no-videos item is made per mapper and handed back, as the only element, each time the
     * video filter leaves nothing.
     */
    private val matchNoVideosItem = MatchNoVideosItem()

    /**
     * Each of the three placeholder hooks is called only from mapMatchListLoading, and only when
     * data is null, for the matching card type.
     */
    protected abstract fun getCachedMatchLoadCompactItems(): List<FlexibleItem>

    protected abstract fun getCachedMatchLoadModernItems(): List<FlexibleItem>

    protected abstract fun getCachedMatchLoadClassicItems(): List<FlexibleItem>

    /**
     * Можно переопределить если нужно делегировать создание лоадинга иному классу
     */
    override fun mapMatchListLoading(
        data: List<MatchWithStakesAndLinkedMatches>?,
        basket: Basket,
        expandedMatchesIds: HashMap<Long, Boolean>,
        matchVideoIdEntries: Map<String, MatchVideoIdEntry>,
        betRadarIdEntries: Map<Long, BetRadarIdEntry>,
        matchFilter: MatchFilter
    ): List<FlexibleItem> {
        // A null list stands for "still loading"; any non-null list, even an empty one, goes
        // through the full mapping instead.
        return if (data != null) {
            mapMatchList(data, basket, expandedMatchesIds, matchVideoIdEntries, betRadarIdEntries, matchFilter)
        } else {
            // The when covers the three card types and has no else branch, so a new
            // UIMatchCardType value will not compile here until it gets a placeholder.
            when (olimpAppEnvironment.getUITypeSet().matchCardType) {
                UIMatchCardType.COMPACT -> getCachedMatchLoadCompactItems()
                UIMatchCardType.MODERN -> getCachedMatchLoadModernItems()
                UIMatchCardType.CLASSIC -> getCachedMatchLoadClassicItems()
            }
        }
    }

    override fun mapMatchListError(throwable: Throwable): List<FlexibleItem> {
        // The error is turned into one item by createErrorItemForThrowable with the shared handler
        // and wrapped in a one-element list.
        return throwable.createErrorItemForThrowable(errorMessageHandler).asList()
    }

    override fun mapMatchList(
        data: List<MatchWithStakesAndLinkedMatches>,
        basket: Basket,
        expandedMatchesIds: Map<Long, Boolean>,
        matchVideoIdEntries: Map<String, MatchVideoIdEntry>,
        betRadarIdEntries: Map<Long, BetRadarIdEntry>,
        matchFilter: MatchFilter
    ): List<FlexibleItem> {
        val list = when (matchFilter) {
            MatchFilter.ALL_MATCHES -> data
            MatchFilter.WITH_VIDEO -> {
                // The key is built from both the match id and its isLive flag, so a video entry
                // only counts if it was stored with the same live state as the match.
                val dataWithVideo = data.filter {
                    matchVideoIdEntries.containsKey(
                        MatchVideoIdEntry.createKey(
                            matchId = it.matchWithStakes.match.id,
                            isLive = it.matchWithStakes.match.isLive
                        )
                    )
                }
                // Returns early, so the card-type layout below never runs when the video filter
                // removes every match; an empty input list also ends up here.
                if (dataWithVideo.isEmpty()) {
                    return listOf(matchNoVideosItem)
                } else {
                    dataWithVideo
                }
            }
        }

        // The card type is read again on every call, so a change in the environment takes effect
        // the next time the list is mapped.
        return when (olimpAppEnvironment.getUITypeSet().matchCardType) {
            UIMatchCardType.COMPACT -> mapCompactItems(list, basket, expandedMatchesIds, matchVideoIdEntries, betRadarIdEntries)
            UIMatchCardType.MODERN -> mapModernItems(list, basket, expandedMatchesIds, matchVideoIdEntries, betRadarIdEntries)
            UIMatchCardType.CLASSIC -> mapClassicItems(list, basket, expandedMatchesIds, matchVideoIdEntries, betRadarIdEntries)
        }
    }

    /**
     * Compact layout: a header for each new championship, one compact card per match, and
     * stake-less linked rows under the cards that are expanded.
     */
    private fun mapCompactItems(
        items: List<MatchWithStakesAndLinkedMatches>,
        basket: Basket,
        expandedMatchesIds: Map<Long, Boolean>,
        matchVideoIdEntries: Map<String, MatchVideoIdEntry>,
        betRadarIdEntries: Map<Long, BetRadarIdEntry>
    ): List<FlexibleItem> {
        val result = arrayListOf<FlexibleItem>()

        // A header is added only the first time a champId is seen, so a match whose championship
        // appeared earlier gets no second header even if other championships came in between.
        val usedChampIds = mutableSetOf<Long>()
        items.forEachIndexed { index, match ->
            if (!usedChampIds.contains(match.matchWithStakes.match.champId)) {
                usedChampIds.add(match.matchWithStakes.match.champId)

                val champItem = MatchHeaderItem(
                    champName = match.matchWithStakes.match.champName,
                    sportId = match.matchWithStakes.match.sportId
                )

                result.add(champItem)
            }

            // For the last match getOrNull returns null, so the comparison is false and the match
            // is treated as ending its championship group.
            val isSameChampToNext = items.getOrNull(index + 1)?.matchWithStakes?.match?.champId == match.matchWithStakes.match.champId

            // A match with no linked matches is never expanded; otherwise a stored value in
            // expandedMatchesIds wins over the compact default.
            val isExpandedMatchItem = match.linkedMatchesWithStakes.isNotEmpty() && (
                    expandedMatchesIds[match.matchWithStakes.match.id] ?: UIMatchCardType.COMPACT.linkedMatchDefaultExpanded
                    )

            // A stake is selected when the basket holds it and enabled only while the match status
            // is NORMAL and the basket is not processing that stake.
            val matchWithStakesItems = match.matchWithStakes.stakes.map {
                val isActiveInBasket = basket.containsStake(it)
                val isClickable = match.matchWithStakes.match.status == MatchStatus.NORMAL
                        && !basket.stakeInProgress(it)
                MatchStakeModel(
                    stake = it,
                    match = match.matchWithStakes.match,
                    selected = isActiveInBasket,
                    enabled = isClickable
                )
            }

            result += MatchCompactItem(
                match = match.matchWithStakes.match,
                stakes = matchWithStakesItems,
                hasVideo = matchVideoIdEntries.containsKey(
                    MatchVideoIdEntry.createKey(match.matchWithStakes.match.id, match.matchWithStakes.match.isLive)
                ),
                hasTimeline = match.hasTimeline(betRadarIdEntries),
                bottomDividerVisible = when {
                    // Example with champs A, A, B and nothing expanded: index 0 gets 0 because A
                    // follows, index 1 gets 4 because B follows, and index 2 gets 0 as the last
                    // item; an expanded card always gets 4.
                    isExpandedMatchItem || (index != items.lastIndex && !isSameChampToNext) -> 4
                    else -> 0
                },
                linkedMatchesCount = match.linkedMatchesWithStakes.size,
                linkedMatchesExpanded = isExpandedMatchItem
            )

            if (isExpandedMatchItem) {
                val linkedMatches = match.linkedMatchesWithStakes
                val linkedMatchLastIndex = linkedMatches.lastIndex

                linkedMatches.forEachIndexed { linkedIndex, matchWithStakes ->
                    val linkedBottomPadding = if (linkedIndex == linkedMatchLastIndex && !isSameChampToNext) 4 else 0
                    result.add(
                        MatchLinkedItem(
                            baseMatch = match.matchWithStakes.match,
                            linkedMatch = matchWithStakes.match,
                            bottomDividerVisible = linkedBottomPadding,
                            bottomDividerNeedOffset = linkedIndex != linkedMatchLastIndex
                        )
                    )
                }
            }
        }
        return result
    }

    /**
     * Modern layout: headers as in the compact one, a modern card per match, then for matches with
     * linked ones a linked header and, when expanded, linked rows that carry their own stakes.
     */
    private fun mapModernItems(
        items: List<MatchWithStakesAndLinkedMatches>,
        basket: Basket,
        expandedMatchesIds: Map<Long, Boolean>,
        matchVideoIdEntries: Map<String, MatchVideoIdEntry>,
        betRadarIdEntries: Map<Long, BetRadarIdEntry>
    ): List<FlexibleItem> {
        val result = arrayListOf<FlexibleItem>()

        val usedChampIds = mutableSetOf<Long>()
        items.forEachIndexed { index, match ->
            if (!usedChampIds.contains(match.matchWithStakes.match.champId)) {
                usedChampIds.add(match.matchWithStakes.match.champId)

                val champItem = MatchHeaderItem(
                    champName = match.matchWithStakes.match.champName,
                    sportId = match.matchWithStakes.match.sportId
                )

                result.add(champItem)
            }

            val hasLinked = match.linkedMatchesWithStakes.isNotEmpty()
            // Computed for every match, but only read when the match has linked matches; a stored
            // value overrides the modern default.
            val isLinkedExpanded = expandedMatchesIds[match.matchWithStakes.match.id] ?: UIMatchCardType.MODERN.linkedMatchDefaultExpanded
            val isSameChampToNext = items.getOrNull(index + 1)?.matchWithStakes?.match?.champId == match.matchWithStakes.match.champId

            val matchWithStakesItems = match.matchWithStakes.stakes.map {
                val isActiveInBasket = basket.containsStake(it)
                val isClickable = match.matchWithStakes.match.status == MatchStatus.NORMAL
                        && !basket.stakeInProgress(it)
                MatchStakeModel(
                    stake = it,
                    match = match.matchWithStakes.match,
                    selected = isActiveInBasket,
                    enabled = isClickable
                )
            }

            result += MatchModernItem(
                match = match.matchWithStakes.match,
                stakes = matchWithStakesItems,
                hasVideo = matchVideoIdEntries.containsKey(
                    MatchVideoIdEntry.createKey(match.matchWithStakes.match.id, match.matchWithStakes.match.isLive)
                ),
                hasTimeline = match.hasTimeline(betRadarIdEntries),
                bottomDividerVisible = when {
                    // A card with linked matches gets 8 if it has no stakes and 4 otherwise; for
                    // example, a card with two stakes and one linked match gets 4.
                    hasLinked -> if (matchWithStakesItems.isEmpty()) 8 else 4
                    isSameChampToNext || index == items.lastIndex -> 0
                    else -> 4
                }
            )

            if (hasLinked) {
                // When expanded the header always gets 4; when collapsed it gets 4 only if the
                // next match is in another championship, e.g. collapsed with a same-champ match
                // next gives 0.
                val isLastLinkedBottomPadding = if (isLinkedExpanded) {
                    true
                } else {
                    !isSameChampToNext && index != items.lastIndex
                }
                result += MatchLinkedHeaderItem(
                    matchId = match.matchWithStakes.match.id,
                    matchesCount = match.linkedMatchesWithStakes.size,
                    expanded = isLinkedExpanded,
                    bottomDividerVisible = if (isLastLinkedBottomPadding) 4 else 0
                )

                if (isLinkedExpanded) {
                    val linkedMatches = match.linkedMatchesWithStakes
                    val linkedMatchLastIndex = linkedMatches.lastIndex

                    linkedMatches.forEachIndexed { linkedIndex, matchWithStakes ->
                        val linkedMatchWithStakesItems = matchWithStakes.stakes.map {
                            val isActiveInBasket = basket.containsStake(it)
                            // For linked rows, enabled follows only the linked match's status; the
                            // basket is used only to mark the stake as selected.
                            val isClickable = matchWithStakes.match.status == MatchStatus.NORMAL
                            MatchStakeModel(
                                stake = it,
                                match = matchWithStakes.match,
                                selected = isActiveInBasket,
                                enabled = isClickable
                            )
                        }
                        // The last linked row gets 4 when no same-champ match follows, which
                        // includes the end of the list.
                        val linkedBottomPaddingEl = if (linkedIndex == linkedMatchLastIndex && !isSameChampToNext) 4 else 0

                        result.add(
                            MatchLinkedWithStakesItem(
                                baseMatch = match.matchWithStakes.match,
                                linkedMatch = matchWithStakes.match,
                                stakes = linkedMatchWithStakesItems,
                                bottomDividerVisible = linkedBottomPaddingEl,
                                bottomDividerNeedOffset = linkedIndex != linkedMatchLastIndex
                            )
                        )
                    }
                }
            }
        }
        return result
    }

    /**
     * Classic layout: no championship headers; instead divider items frame each classic card,
     * followed by a linked header and, if expanded, linked rows with stakes.
     */
    private fun mapClassicItems(
        items: List<MatchWithStakesAndLinkedMatches>,
        basket: Basket,
        expandedMatchesIds: Map<Long, Boolean>,
        matchVideoIdEntries: Map<String, MatchVideoIdEntry>,
        betRadarIdEntries: Map<Long, BetRadarIdEntry>
    ): List<FlexibleItem> {
        val result = arrayListOf<FlexibleItem>()

        items.forEachIndexed { index, match ->
            if (index == 0) {
                result += MatchClassicDividerItem(
                    visibleTopShadow = false,
                    visibleBottomShadow = true
                )
            } else {
                result += MatchClassicDividerItem(
                    visibleTopShadow = true,
                    visibleBottomShadow = true
                )
            }

            val matchWithStakesItems = match.matchWithStakes.stakes.map {
                val isActiveInBasket = basket.containsStake(it)
                val isClickable = match.matchWithStakes.match.status == MatchStatus.NORMAL
                        && !basket.stakeInProgress(it)
                MatchStakeModel(
                    stake = it,
                    match = match.matchWithStakes.match,
                    selected = isActiveInBasket,
                    enabled = isClickable
                )
            }
            val hasLinked = match.linkedMatchesWithStakes.isNotEmpty()

            result += MatchClassicItem(
                match = match.matchWithStakes.match,
                stakes = matchWithStakesItems,
                hasVideo = matchVideoIdEntries.containsKey(
                    MatchVideoIdEntry.createKey(match.matchWithStakes.match.id, match.matchWithStakes.match.isLive)
                ),
                hasTimeline = match.hasTimeline(betRadarIdEntries)
            )

            if (hasLinked) {
                // Here the expansion state is looked up only for matches that have linked matches,
                // with the classic default as fallback.
                val isLinkedExpanded = expandedMatchesIds[match.matchWithStakes.match.id] ?: UIMatchCardType.CLASSIC.linkedMatchDefaultExpanded
                // In this layout the linked header always gets 4, whether it is expanded or not.
                result += MatchLinkedHeaderItem(
                    matchId = match.matchWithStakes.match.id,
                    matchesCount = match.linkedMatchesWithStakes.size,
                    expanded = isLinkedExpanded,
                    bottomDividerVisible = 4
                )

                if (isLinkedExpanded) {
                    val linkedMatches = match.linkedMatchesWithStakes
                    val linkedMatchLastIndex = linkedMatches.lastIndex

                    linkedMatches.forEachIndexed { linkedIndex, matchWithStakes ->
                        val linkedMatchWithStakesItems = matchWithStakes.stakes.map {
                            val isActiveInBasket = basket.containsStake(it)
                            val isClickable = matchWithStakes.match.status == MatchStatus.NORMAL
                            MatchStakeModel(
                                stake = it,
                                match = matchWithStakes.match,
                                selected = isActiveInBasket,
                                enabled = isClickable
                            )
                        }

                        // Only the last linked row gets 4, and every row asks for the offset,
                        // whatever championship comes next.
                        result.add(
                            MatchLinkedWithStakesItem(
                                baseMatch = match.matchWithStakes.match,
                                linkedMatch = matchWithStakes.match,
                                stakes = linkedMatchWithStakesItems,
                                bottomDividerVisible = if (linkedIndex == linkedMatchLastIndex) 4 else 0,
                                bottomDividerNeedOffset = true
                            )
                        )
                    }
                }
            }
        }

        // Skipped for an empty list, so an empty input yields an empty result with no dividers at
        // all.
        if (items.isNotEmpty()) {
            result += MatchClassicDividerItem(
                visibleTopShadow = true,
                visibleBottomShadow = false
            )
        }

        return result
    }
}
