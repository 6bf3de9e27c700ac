/*
 * Turns each favourites content state (loading, failure, or loaded matches with their video
 * entries) into FlexibleItem rows for display.
 */
package com.welteza.app.ui.favouritesFlow.mapper

import com.welteza.app.model.FavouriteMatch
import com.welteza.app.model.MatchVideoIdEntry
import com.welteza.app.uiCore.listCore.FlexibleItem

interface FavouritesContentMapper {
    fun mapLoading(): List<FlexibleItem>
    fun mapError(throwable: Throwable): List<FlexibleItem>
    fun mapSuccess(
        favouriteMatches: List<FavouriteMatch>,
        matchVideoIdEntries: Map<String, MatchVideoIdEntry>
    ): List<FlexibleItem>
}
