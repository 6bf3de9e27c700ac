/*
 * Pairs a favourite match type with whether it was added or deleted.
 */
package com.welteza.app.model

import java.io.Serializable

data class FavouritesAction(val favouriteMatchType: FavouriteMatchType, val action: Action): Serializable {
    enum class Action {
        ADDED, DELETED
    }
}
