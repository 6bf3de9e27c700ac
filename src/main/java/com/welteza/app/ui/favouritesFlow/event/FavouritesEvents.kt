/*
 * Callbacks the favourites list raises for taps on a match, on its type, and on either empty-state
 * action.
 */
package com.welteza.app.ui.favouritesFlow.event

import com.welteza.app.model.FavouriteMatch
import com.welteza.app.uiCore.listCore.FlexibleCallback

interface FavouritesEvents: FlexibleCallback {
    fun favouriteMatchClicked(favouriteMatch: FavouriteMatch)
    fun favouriteMatchTypeClicked(favouriteMatch: FavouriteMatch)
    fun favouritesEmptyGoToLine()
    fun favouritesEmptyGoToLive()
}
