/*
 * Builds favourites list items from the loading, error and success states. The empty item and the
 * loading items are created once per mapper and returned on every matching call. Each success row
 * gets hasVideo from a lookup in the video-entry map.
 */
package com.welteza.app.ui.favouritesFlow.mapper

import com.welteza.app.handler.ErrorMessageHandler
import com.welteza.app.model.FavouriteMatch
import com.welteza.app.model.MatchType
import com.welteza.app.model.MatchVideoIdEntry
import com.welteza.app.ui.favouritesFlow.item.FavouriteMatchItem
import com.welteza.app.ui.favouritesFlow.item.FavouriteMatchLoadItem
import com.welteza.app.ui.favouritesFlow.item.FavouritesEmptyItem
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.util.createErrorItemForThrowable

internal class FavouritesContentMapperImpl(private val errorMessageHandler: ErrorMessageHandler) : FavouritesContentMapper {

    private val emptyItem = FavouritesEmptyItem()
    /**
     * Three placeholder rows; mapLoading returns this same list instance every time.
     */
    private val cachedLoadItems = listOf<FlexibleItem>(
        FavouriteMatchLoadItem(),
        FavouriteMatchLoadItem(),
        FavouriteMatchLoadItem(),
    )

    override fun mapLoading(): List<FlexibleItem> {
        return cachedLoadItems
    }

    override fun mapError(throwable: Throwable): List<FlexibleItem> {
        return createErrorItemForThrowable(throwable, errorMessageHandler).asList()
    }

    override fun mapSuccess(
        favouriteMatches: List<FavouriteMatch>,
        matchVideoIdEntries: Map<String, MatchVideoIdEntry>
    ): List<FlexibleItem> {
        return if (favouriteMatches.isEmpty()) {
            emptyItem.asList()
        } else {
            // LINE looks up the key built with isLive false, and LIVE with true. For example, a
            // LIVE match whose createKey(matchId, true) is in the map gets hasVideo true.
            favouriteMatches.map { match ->
                FavouriteMatchItem(
                    favouriteMatch = match,
                    hasVideo = when (match.data.matchType) {
                        // This when has no else branch, so a new MatchType value needs a branch
                        // here. RESULTS yields null, which gives hasVideo false without any
                        // lookup.
                        MatchType.LINE -> false
                        MatchType.LIVE -> true
                        MatchType.RESULTS -> null
                    }
                        ?.let { isLive ->
                            matchVideoIdEntries.containsKey(
                                MatchVideoIdEntry.createKey(match.data.matchId, isLive)
                            )
                        } ?: false
                )
            }
        }
    }
}
