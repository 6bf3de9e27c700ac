/*
 * Passes history-update signals to UI observers through a LiveEvent. sendHistoryUpdateEvent posts
 * only while an observer is active, so a signal sent with none active is dropped rather than
 * queued.
 */
package com.welteza.app.other.impl

import androidx.lifecycle.LiveData

import com.welteza.app.model.Event
import com.welteza.app.other.HistoryUpdateEventHolder
import com.welteza.app.other.HistoryUpdateEventSender
import com.welteza.app.uiCore.LiveEvent

class HistoryUpdateEventImpl : HistoryUpdateEventHolder, HistoryUpdateEventSender {

    private val _historyUpdateEvent = LiveEvent<Event>()
    override fun getHistoryUpdateEvent(): LiveData<Event> = _historyUpdateEvent

    override fun sendHistoryUpdateEvent() {
        if (_historyUpdateEvent.hasActiveObservers()) {
            _historyUpdateEvent.postValue(Event)
        }
    }
}
