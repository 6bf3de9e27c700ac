/*
 * Write side of favourites actions; each call carries exactly one FavouritesAction.
 */
package com.welteza.app.other

import com.welteza.app.model.FavouritesAction

interface FavouritesActionSender {
    fun sendFavouritesAction(favouritesAction: FavouritesAction)
}
