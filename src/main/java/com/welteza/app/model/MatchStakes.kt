/*
 * Holds the stake categories of a match together with the tabs of related matches, and serves them
 * as tab content. The linked match decides the type (live or line) and is the match whose stakes
 * are mapped. The base match always goes into the bundle. When the two ids differ, the bundle also
 * carries the linked match and its tab.
 */
package com.welteza.app.model

import app.drive.Match

import com.welteza.app.ui.welnoRix.mapper.MatchContentMapper
import com.welteza.app.ui.welnoRix.pageItem.MatchTabPI
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexiblePageItem
import java.io.Serializable

data class MatchStakes(
    private val baseMatch: Match,
    private val linkedMatch: Match,
    private val matchesTabs: List<MatchTab>,
    val categories: List<CategoryWithStakes>
) : MatchTabContent, Serializable {

    /**
     * If the ids are equal, the bundle holds only the base match. Otherwise the tab is the first
     * one whose matchId equals the linked id, or null if none does. For example, with base 10 and
     * linked 11, the tab with matchId 11 is chosen.
     */
    override val bundle: MatchTabContent.Bundle = if (baseMatch.id != linkedMatch.id) {
        MatchTabContent.Bundle(baseMatch, linkedMatch, matchesTabs.find { it.matchId == linkedMatch.id })
    } else {
        MatchTabContent.Bundle(baseMatch, null, null)
    }

    /**
     * This comes from the linked match, not the base one: a live linked match gives LIVE,
     * otherwise LINE.
     */
    override val matchType = MatchType.ofBoolean(linkedMatch.isLive)

    override val timestamp: Long = System.currentTimeMillis()

    /**
     * This is true because the mapped rows depend on the basket passed to mapStakes.
     */
    override val isBasketInfluenced: Boolean = true

    override val isFavouritesFunctionalityAllowed: Boolean = true

    /**
     * Returns null when categories is empty.
     */
    fun firstCategory(): CategoryWithStakes? {
        return categories.firstOrNull()
    }

    override fun createFlexibleItems(
        mapper: MatchContentMapper,
        basket: Basket,
        expandedCategories: Set<Int>
    ): List<FlexibleItem> {
        return mapper.mapStakes(linkedMatch, categories, basket, expandedCategories)
    }

    override fun createFlexiblePageItems(): List<FlexiblePageItem> {
        // One page item per tab, in list order; an empty tab list gives no page items.
        return matchesTabs.map { MatchTabPI(it) }
    }
}
