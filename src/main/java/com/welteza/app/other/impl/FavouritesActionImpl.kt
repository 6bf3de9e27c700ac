/*
 * Implements both sides of favourites actions around one LiveEvent. Senders pass a
 * FavouritesAction in, and observers read the same instance as LiveData.
 */
package com.welteza.app.other.impl

import androidx.lifecycle.LiveData

import com.welteza.app.model.FavouritesAction
import com.welteza.app.other.FavouritesActionHolder
import com.welteza.app.other.FavouritesActionSender
import com.welteza.app.uiCore.LiveEvent

class FavouritesActionImpl : FavouritesActionHolder, FavouritesActionSender {
    private val _favouritesActionLiveData = LiveEvent<FavouritesAction>()

    override fun getFavouritesActionLiveData(): LiveData<FavouritesAction> {
        return _favouritesActionLiveData
    }

    override fun sendFavouritesAction(favouritesAction: FavouritesAction) {
        // An action is posted only while an observer is active, meaning its lifecycle is at least
        // started or it observes forever. Actions sent at any other time are dropped, not queued.
        if (_favouritesActionLiveData.hasActiveObservers()) {
            _favouritesActionLiveData.postValue(favouritesAction)
        }
    }
}
