/*
 * Combines a subscriptions response with a list of match status responses into a list of
 * FavouriteMatch.
 */
package com.welteza.app.mapper

import com.welteza.app.model.FavouriteMatch
import com.work.adminapi.model.SubscriptionsResponse
import com.work.api_v1.model.MatchStatusResponse

interface FavouritesMapper {
    fun mapFromResponse(
        subscriptionsResponse: SubscriptionsResponse,
        matchStatusesResponse: List<MatchStatusResponse>
    ): List<FavouriteMatch>
}
