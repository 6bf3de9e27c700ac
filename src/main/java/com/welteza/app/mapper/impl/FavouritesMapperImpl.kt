/*
 * Turns a subscriptions response and a list of match statuses into favourite-match models,
 * newest-added first. Each non-null subscription is mapped field by field, and its match type is
 * looked up among the statuses by match id. The collected list is then sorted by add date. Both
 * server timestamps are multiplied by 1000 before storing, so a raw value of 5 becomes 5000.
 */
package com.welteza.app.mapper.impl

import com.welteza.app.mapper.FavouritesMapper
import com.welteza.app.model.FavouriteMatch
import com.welteza.app.model.FavouriteMatchData
import com.welteza.app.model.FavouriteMatchType
import com.welteza.app.model.MatchType
import com.welteza.app.util.get
import com.work.adminapi.model.SubscriptionsResponse
import com.work.api_v1.model.MatchStatusResponse

class FavouritesMapperImpl : FavouritesMapper {

    override fun mapFromResponse(
        subscriptionsResponse: SubscriptionsResponse,
        matchStatusesResponse: List<MatchStatusResponse>
    ): List<FavouriteMatch> {
        val favourites = ArrayList<FavouriteMatch>()

        // A null data list or null elements are skipped, so an empty or missing response yields an
        // empty list.
        subscriptionsResponse.data?.filterNotNull()?.forEach { subscription ->
            val matchId = subscription.matchId.get()

            val favourite = FavouriteMatch(
                data = FavouriteMatchData(
                    matchId,
                    findMatchType(matchId, matchStatusesResponse),
                    subscription.matchName.get(),
                    subscription.matchDate.get() * 1000L,
                    subscription.champName.get(),
                    subscription.sportId.get(),
                    subscription.team1Name.get(),
                    subscription.team2Name.get(),
                    subscription.betRadarId.get()
                ),
                type = FavouriteMatchType.fromServerKey(subscription.type),
                addDate = subscription.addDate.get() * 1000L
            )

            favourites.add(favourite)
        }

        // DESC
        if (favourites.size > 1) {
            // The sort is stable, so favourites with equal add dates keep their response order;
            // the size check only skips sorting for zero or one item.
            favourites.sortByDescending { it.addDate }
        }

        return favourites
    }

    private fun findMatchType(id: Long, matchStatusesResponse: List<MatchStatusResponse>): MatchType {
        // The first status whose match id matches wins; a match with no status at all falls back
        // to RESULTS.
        return matchStatusesResponse.find { it.matchId == id }?.let { MatchType.ofString(it.status) } ?: MatchType.RESULTS
    }

}
