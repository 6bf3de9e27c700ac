/*
 * Common contract for match tab content. Each implementation supplies a bundle of matches, a type
 * and a creation time. It also builds list rows from a mapper, a basket and the expanded category
 * ids, and page items for its tabs.
 */
package com.welteza.app.model

import app.drive.Match

import com.welteza.app.ui.welnoRix.mapper.MatchContentMapper
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexiblePageItem
import java.io.Serializable

interface MatchTabContent : Serializable {

    val bundle: Bundle

    val matchType: MatchType

    /**
     * Returns null when the base match is synthetic, even if a linked match is present.
     */
    fun getNonSyntheticBaseMatch(): Match? {
        val match = bundle.baseMatch
        if (match.isSynthetic) return null
        return match
    }

    val timestamp: Long

    val isBasketInfluenced: Boolean

    val isFavouritesFunctionalityAllowed: Boolean

    fun createFlexibleItems(
        mapper: MatchContentMapper,
        basket: Basket,
        expandedCategories: Set<Int>
    ): List<FlexibleItem>

    fun createFlexiblePageItems(): List<FlexiblePageItem>

    data class Bundle(
        val baseMatch: Match,
        val linkedMatch: Match?,
        val linkedMatchTab: MatchTab?
    ) : Serializable {
        // Set once at construction: the linked match when there is one, otherwise the base match.
        val preferableMatch: Match = linkedMatch ?: baseMatch
    }
}
