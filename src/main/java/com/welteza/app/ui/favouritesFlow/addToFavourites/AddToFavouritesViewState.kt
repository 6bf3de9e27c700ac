/*
 * Read-only screen state: the chosen favourite type and the unsubscribe-button visibility.
 */
package com.welteza.app.ui.favouritesFlow.addToFavourites

import com.welteza.app.model.FavouriteMatchType

internal interface AddToFavouritesViewState {
    val favouriteMatchType: FavouriteMatchType?
    val isVisibleUnsubscribeButton: Boolean
}
