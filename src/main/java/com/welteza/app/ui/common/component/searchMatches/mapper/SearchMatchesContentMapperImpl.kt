/*
 * Turns search results, loading and failure states into the flat list of adapter items shown for
 * match search. Every list these methods return starts with CrutchItem.INSTANCE, so the first
 * position holds the same item in every state. mapLoading keeps earlier items below a loader, and
 * mapError shows a single error item. mapSearchMatches lays out sport groups in a shape chosen
 * from the environment's UI type set.
 */
package com.welteza.app.ui.common.component.searchMatches.mapper

import com.welteza.app.R
import com.welteza.app.handler.ErrorMessageHandler
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.SearchMatchesBundle
import com.welteza.app.model.forUISettings.UITypeSet
import com.welteza.app.model.getUITypeSet
import com.welteza.app.ui.common.item.CrutchItem
import com.welteza.app.ui.common.item.ErrorItem
import com.welteza.app.ui.common.item.LoadMiniItem
import com.welteza.app.ui.common.item.MatchClassicDividerItem
import com.welteza.app.ui.common.item.SearchedMatchClassicItem
import com.welteza.app.ui.common.item.SearchedMatchOtherItem
import com.welteza.app.ui.common.item.SearchedSportHeaderItem
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.widget.ErrorView
import com.welteza.app.util.createErrorItemForThrowable

/**
 * @see SearchMatchesContentMapper
 */
class SearchMatchesContentMapperImpl(
    private val errorMessageHandler: ErrorMessageHandler,
    private val olimpAppEnvironment: OlimpAppEnvironment,
) : SearchMatchesContentMapper {

    /**
     * Built once and reused by each mapLoading call, so every loading list holds this same loader
     * instance.
     */
    private val loadMiniItem: FlexibleItem = LoadMiniItem()

    override fun mapLoading(cachedItems: List<FlexibleItem>): MutableList<FlexibleItem> {
        return mutableListOf<FlexibleItem>().apply {
            this += CrutchItem.INSTANCE
            this += loadMiniItem
            // Cached items go after the loader, so content from the previous state stays visible
            // while new results load.
            this += cachedItems
        }
    }

    override fun mapError(throwable: Throwable): MutableList<FlexibleItem> {
        return mutableListOf<FlexibleItem>().apply {
            this += CrutchItem.INSTANCE
            // The error item's content comes from createErrorItemForThrowable, using the injected
            // errorMessageHandler.
            this += createErrorItemForThrowable(throwable, errorMessageHandler)
        }
    }

    override fun mapSearchMatches(searchMatchesBundle: SearchMatchesBundle): MutableList<FlexibleItem> {
        return mutableListOf<FlexibleItem>().apply {
            this += CrutchItem.INSTANCE
            // When there are no sport groups, the list gets a not-found error with its button
            // hidden and no headers.
            if (searchMatchesBundle.items.isEmpty()) {
                this += ErrorItem(
                    ErrorView.StateBuilder(R.attr.lottieNotFound)
                        .withTitleAndMessage(R.string.err_not_found_title, R.string.err_not_found_message)
                        .withButtonVisibility(false)
                        .create()
                )
            } else {
                // For a group with no matches, lastMatchPosition is -1, so the inner loops add
                // nothing and the group yields only its header.
                searchMatchesBundle.items.forEachIndexed { searchItemsPosition, searchMatchesItem ->
                    val lastMatchPosition = searchMatchesItem.matches.lastIndex

                    when (olimpAppEnvironment.getUITypeSet()) {
                        // MODERN and COMPACT build the same rows. Each has a header with a normal
                        // top margin and a bottom margin, then one item per match, with a top
                        // divider only on the first match.
                        UITypeSet.MODERN -> {
                            this += SearchedSportHeaderItem(searchMatchesItem.sport, isTopMarginNormal = true, needBottomMargin = true)

                            searchMatchesItem.matches.forEachIndexed { matchIndex, match ->
                                this += SearchedMatchOtherItem(
                                    match = match,
                                    visibleTopDivider = matchIndex == 0,
                                )
                            }
                        }

                        UITypeSet.COMPACT -> {
                            this += SearchedSportHeaderItem(searchMatchesItem.sport, isTopMarginNormal = true, needBottomMargin = true)
                            searchMatchesItem.matches.forEachIndexed { matchIndex, match ->
                                this += SearchedMatchOtherItem(match, matchIndex == 0)
                            }
                        }

                        // CLASSIC gives only the first group a normal top margin and wraps each
                        // match in dividers whose shadows face the match. For example, two matches
                        // give divider(F,T), match 0, divider(T,T), match 1, divider(T,F).
                        UITypeSet.CLASSIC -> {
                            this += SearchedSportHeaderItem(
                                sport = searchMatchesItem.sport,
                                isTopMarginNormal = searchItemsPosition == 0,
                                needBottomMargin = false,
                            )
                            searchMatchesItem.matches.forEachIndexed { matchIndex, match ->
                                if (matchIndex == 0) {
                                    this += MatchClassicDividerItem(visibleTopShadow = false, visibleBottomShadow = true)
                                }
                                this += SearchedMatchClassicItem(match)
                                // The bottom shadow is dropped only after the group's last match,
                                // which closes that group's block.
                                this += MatchClassicDividerItem(visibleTopShadow = true, visibleBottomShadow = matchIndex != lastMatchPosition)
                            }
                        }
                    }
                }
            }
        }
    }
}
