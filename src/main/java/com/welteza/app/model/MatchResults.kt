/*
 * Holds the result lines of one match and serves them as tab content. The list rows come from the
 * mapper's results mapping of the entries. The single page item is a results tab built from the
 * match's id and sport.
 */
package com.welteza.app.model

import app.drive.Match

import com.welteza.app.ui.welnoRix.mapper.MatchContentMapper
import com.welteza.app.ui.welnoRix.pageItem.MatchTabPI
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexiblePageItem
import java.io.Serializable

data class MatchResults(
    private val match: Match,
    private val entries: List<Entry>
) : MatchTabContent, Serializable {

    /**
     * Result rows do not depend on the basket, and createFlexibleItems never reads the basket or
     * expandedCategories.
     */
    override val isBasketInfluenced: Boolean = false

    /**
     * There is no linked match or tab here, so bundle.preferableMatch always resolves to match.
     */
    override val bundle = MatchTabContent.Bundle(match, null, null)

    override val matchType = MatchType.RESULTS

    /**
     * This is captured once at construction, so it records when this content was created.
     */
    override val timestamp: Long = System.currentTimeMillis()

    override val isFavouritesFunctionalityAllowed: Boolean = true

    override fun createFlexibleItems(
        mapper: MatchContentMapper,
        basket: Basket,
        expandedCategories: Set<Int>
    ): List<FlexibleItem> {
        return mapper.mapResults(entries)
    }

    override fun createFlexiblePageItems(): List<FlexiblePageItem> {
        // A new tab is built on each call, with type RESULTS and this match's id and sport.
        val tab = MatchTab(
            match.id,
            MatchType.RESULTS,
            match.sportId,
            Int.MIN_VALUE,
            "0",
            ""
        )
        return listOf(MatchTabPI(tab))
    }

    data class Entry(
        val text: String,
        val isMain: Boolean
    ) : Serializable
}
