/*
 * Holds one reload-page signal for observers. sendReloadCyberGamesPageEvent posts the Event object
 * into a private SingleLiveEvent, and getReloadCyberGamesPageEvent hands out that same instance as
 * read-only LiveData.
 */
package com.welteza.app.other

import androidx.lifecycle.LiveData

import com.welteza.app.model.Event
import com.welteza.app.uiCore.SingleLiveEvent

class CyberGamesEventHolder {
    private val _reloadCyberGamesPageEvent = SingleLiveEvent<Event>()

    fun sendReloadCyberGamesPageEvent() {
        // postValue may be called from any thread, and the value reaches observers on the main
        // thread.
        _reloadCyberGamesPageEvent.postValue(Event)
    }

    fun getReloadCyberGamesPageEvent(): LiveData<Event> {
        return _reloadCyberGamesPageEvent
    }
}
