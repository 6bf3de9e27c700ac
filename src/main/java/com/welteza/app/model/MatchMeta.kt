/*
 * Describes a match tab that carries a base match and an optional linked match. It produces no
 * list content of its own, only a single tab page item. The factories choose the tab type:
 * results, or a stakes type taken from the live flag of the match, or of the linked match when one
 * is given.
 */
package com.welteza.app.model

import app.drive.Match

import com.welteza.app.ui.welnoRix.mapper.MatchContentMapper
import com.welteza.app.ui.welnoRix.pageItem.MatchTabPI
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexiblePageItem
import java.io.Serializable

data class MatchMeta(
    private val baseMatch: Match,
    private val linkedMatch: Match?,
    private val linkedMatchTab: MatchTab?,
    override val matchType: MatchType
): MatchTabContent, Serializable {

    /**
     * Built once from the constructor values; every factory here passes a null linked tab.
     */
    override val bundle: MatchTabContent.Bundle = MatchTabContent.Bundle(baseMatch, linkedMatch, linkedMatchTab)

    /**
     * Set to the time the object is constructed.
     */
    override val timestamp: Long = System.currentTimeMillis()
    override val isFavouritesFunctionalityAllowed: Boolean = false
    override val isBasketInfluenced: Boolean = false

    override fun createFlexibleItems(
        mapper: MatchContentMapper,
        basket: Basket,
        expandedCategories: Set<Int>
    ): List<FlexibleItem> {
        return emptyList()
    }

    override fun createFlexiblePageItems(): List<FlexiblePageItem> {
        // The linked match, when present, supplies the tab's id and sport.
        val match = linkedMatch ?: baseMatch
        val matchTab = MatchTab(match.id, matchType, match.sportId, Int.MIN_VALUE, "0", "")
        return listOf(
            MatchTabPI(matchTab)
        )
    }

    companion object {

        fun createForResults(match: Match): MatchMeta {
            return MatchMeta(match, null, null, MatchType.RESULTS)
        }

        fun createForStakes(match: Match): MatchMeta {
            return MatchMeta(match, null, null, MatchType.ofBoolean(match.isLive))
        }

        /** Results for a finished match, its stakes otherwise. */
        fun createFor(match: Match): MatchMeta =
            if (match.type == MatchType.RESULTS) createForResults(match) else createForStakes(match)

        fun createForStakesLinked(baseMatch: Match, linkedMatch: Match): MatchMeta {
            // The tab type follows the linked match's live state, not the base match's.
            return MatchMeta(baseMatch, linkedMatch, null, MatchType.ofBoolean(linkedMatch.isLive))
        }
    }
}
