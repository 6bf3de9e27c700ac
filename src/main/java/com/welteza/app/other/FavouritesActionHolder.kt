/*
 * Read side of favourites actions, observed as LiveData carrying each FavouritesAction.
 */
package com.welteza.app.other

import androidx.lifecycle.LiveData

import com.welteza.app.model.FavouritesAction

interface FavouritesActionHolder {
    fun getFavouritesActionLiveData(): LiveData<FavouritesAction>
}
