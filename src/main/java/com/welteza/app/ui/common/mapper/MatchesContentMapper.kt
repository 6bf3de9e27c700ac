/*
 * Contract for turning match data into feed items for the loading, loaded and error states, which
 * callers choose between by what they hold.
 */
package com.welteza.app.ui.common.mapper

import com.welteza.app.model.Basket
import com.welteza.app.model.BetRadarIdEntry
import com.welteza.app.model.MatchFilter
import com.welteza.app.model.MatchVideoIdEntry
import com.welteza.app.model.MatchWithStakesAndLinkedMatches
import com.welteza.app.uiCore.listCore.FlexibleItem

interface MatchesContentMapper {

    fun mapMatchList(
        data: List<MatchWithStakesAndLinkedMatches>,
        basket: Basket,
        expandedMatchesIds: Map<Long, Boolean>,
        matchVideoIdEntries: Map<String, MatchVideoIdEntry>,
        betRadarIdEntries: Map<Long, BetRadarIdEntry>,
        matchFilter: MatchFilter
    ): List<FlexibleItem>

    /**
     * Takes a nullable list: null means still loading, while a non-null list is handled like
     * mapMatchList.
     */
    fun mapMatchListLoading(
        data: List<MatchWithStakesAndLinkedMatches>?,
        basket: Basket,
        expandedMatchesIds: HashMap<Long, Boolean>,
        matchVideoIdEntries: Map<String, MatchVideoIdEntry>,
        betRadarIdEntries: Map<Long, BetRadarIdEntry>,
        matchFilter: MatchFilter
    ): List<FlexibleItem>

    fun mapMatchListError(throwable: Throwable): List<FlexibleItem>
}
