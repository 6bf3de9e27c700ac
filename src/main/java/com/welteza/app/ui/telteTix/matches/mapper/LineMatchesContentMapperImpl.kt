/*
 * Supplies the shared matches-content mapper with three placeholder lists (compact, modern,
 * classic), a not-found error state and an empty-list state. The placeholder lists are built once
 * per mapper instance, so each getter returns that same list object on every call. Error mapping
 * handles only a network exception with code 404 itself. List mapping handles only empty data
 * itself. Every other case goes to the base class unchanged.
 */
package com.welteza.app.ui.telteTix.matches.mapper

import com.welteza.app.R
import com.welteza.app.handler.ErrorMessageHandler
import com.welteza.app.model.Basket
import com.welteza.app.model.BetRadarIdEntry
import com.welteza.app.model.MatchFilter
import com.welteza.app.model.MatchVideoIdEntry
import com.welteza.app.model.MatchWithStakesAndLinkedMatches
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.ui.common.item.ErrorItem
import com.welteza.app.ui.common.item.MatchClassicDividerLoadItem
import com.welteza.app.ui.common.item.MatchClassicLoadItem
import com.welteza.app.ui.common.item.MatchCompactLoadItem
import com.welteza.app.ui.common.item.MatchHeaderLoadItem
import com.welteza.app.ui.common.item.MatchModernLoadItem
import com.welteza.app.ui.common.mapper.AbstractMatchesContentMapper
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.widget.ErrorView
import com.work.api_common.exceptions.OlimpNetworkException

class LineMatchesContentMapperImpl(
    olimpAppEnvironment: OlimpAppEnvironment,
    errorMessageHandler: ErrorMessageHandler
) :
    AbstractMatchesContentMapper(olimpAppEnvironment, errorMessageHandler) {

    /**
     * One header placeholder followed by three non-live compact rows.
     */
    private val cachedMatchLoadCompactItems: List<FlexibleItem> = listOf(
        MatchHeaderLoadItem(),
        MatchCompactLoadItem(isLive = false),
        MatchCompactLoadItem(isLive = false),
        MatchCompactLoadItem(isLive = false)
    )

    /**
     * Same shape as the compact list: one header and three non-live modern rows.
     */
    private val cachedMatchLoadModernItems: List<FlexibleItem> = listOf(
        MatchHeaderLoadItem(),
        MatchModernLoadItem(isLive = false),
        MatchModernLoadItem(isLive = false),
        MatchModernLoadItem(isLive = false)
    )

    /**
     * Classic placeholders alternate divider and row: three rows sit between four dividers. Only
     * the first divider has no top shadow, and only the last has no bottom shadow.
     */
    private val cachedMatchLoadClassicItems: List<FlexibleItem> = listOf(
        MatchClassicDividerLoadItem(visibleTopShadow = false, visibleBottomShadow = true),
        MatchClassicLoadItem(isLive = false),

        MatchClassicDividerLoadItem(visibleTopShadow = true, visibleBottomShadow = true),
        MatchClassicLoadItem(isLive = false),

        MatchClassicDividerLoadItem(visibleTopShadow = true, visibleBottomShadow = true),
        MatchClassicLoadItem(isLive = false),

        MatchClassicDividerLoadItem(visibleTopShadow = true, visibleBottomShadow = false)
    )

    /**
     * Returns the stored field rather than building a new list, so repeated loading states reuse
     * the same item objects.
     */
    override fun getCachedMatchLoadCompactItems(): List<FlexibleItem> = cachedMatchLoadCompactItems

    override fun getCachedMatchLoadModernItems(): List<FlexibleItem> = cachedMatchLoadModernItems

    override fun getCachedMatchLoadClassicItems(): List<FlexibleItem> = cachedMatchLoadClassicItems

    /**
     * Both conditions must hold for the custom path. For example, an OlimpNetworkException with
     * code 500, or any other throwable type, falls through to the base mapping.
     */
    override fun mapMatchListError(throwable: Throwable): List<FlexibleItem> {
        return if (throwable is OlimpNetworkException && throwable.code == 404)
            map404Error()
        else {
            super.mapMatchListError(throwable)
        }
    }

    /**
     * The emptiness check runs first, so for an empty list the basket, expanded ids, video and
     * bet-radar entries and filter are never read.
     */
    override fun mapMatchList(
        data: List<MatchWithStakesAndLinkedMatches>,
        basket: Basket,
        expandedMatchesIds: Map<Long, Boolean>,
        matchVideoIdEntries: Map<String, MatchVideoIdEntry>,
        betRadarIdEntries: Map<Long, BetRadarIdEntry>,
        matchFilter: MatchFilter
    ): List<FlexibleItem> {
        return if (data.isEmpty())
            mapEmptyMatches()
        else
            super.mapMatchList(
                data,
                basket,
                expandedMatchesIds,
                matchVideoIdEntries,
                betRadarIdEntries,
                matchFilter
            )
    }

    private fun map404Error(): List<FlexibleItem> {
        // Uses the not-found animation with the button hidden, so this error item offers no retry
        // control of its own.
        val stateView = ErrorView.StateBuilder(R.attr.lottieNotFound)
            .withButtonVisibility(visibility = false)
            .withTitleAndMessage(R.string.err_line_404_title, R.string.err_live_404_message)

        // The single error item is wrapped in a one-element list, so it replaces the whole match
        // list.
        return ErrorItem(stateView.create()).asList()
    }

    private fun mapEmptyMatches(): List<FlexibleItem> {
        // Same builder setup as the 404 state; the two results differ only in their title and
        // message strings.
        val stateView = ErrorView.StateBuilder(R.attr.lottieNotFound)
            .withButtonVisibility(visibility = false)
            .withTitleAndMessage(R.string.empty_line_matches_title, R.string.empty_line_matches_message)

        return ErrorItem(stateView.create()).asList()
    }
}
