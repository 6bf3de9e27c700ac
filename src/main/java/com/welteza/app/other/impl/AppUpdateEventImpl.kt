/*
 * Implements both sides of the app update signal around one SingleLiveEvent. Senders post the
 * Event object into it, and observers receive that same instance as plain read-only LiveData.
 */
package com.welteza.app.other.impl

import androidx.lifecycle.LiveData

import com.welteza.app.model.Event
import com.welteza.app.other.AppUpdateEventHolder
import com.welteza.app.other.AppUpdateEventSender
import com.welteza.app.uiCore.SingleLiveEvent

class AppUpdateEventImpl : AppUpdateEventHolder, AppUpdateEventSender {
    private val _appUpdateEvent = SingleLiveEvent<Event>()
    override fun getAppUpdateEvent(): LiveData<Event> {
        return _appUpdateEvent
    }

    override fun sendAppUpdateEvent() {
        _appUpdateEvent.postValue(Event)
    }
}
