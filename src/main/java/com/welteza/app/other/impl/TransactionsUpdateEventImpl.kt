/*
 * Relays a transactions-update signal: senders call sendTransactionsUpdateEvent and observers of
 * the returned LiveData receive the Event object through a SingleLiveEvent.
 */
package com.welteza.app.other.impl

import androidx.lifecycle.LiveData

import com.welteza.app.model.Event
import com.welteza.app.other.TransactionsUpdateEventHolder
import com.welteza.app.other.TransactionsUpdateEventSender
import com.welteza.app.uiCore.SingleLiveEvent

class TransactionsUpdateEventImpl : TransactionsUpdateEventHolder, TransactionsUpdateEventSender {

    // input
    override fun sendTransactionsUpdateEvent() {
        // Posts only while something observes, so a send with no observers is dropped rather than
        // delivered to later subscribers.
        if (_transactionsUpdateEvent.hasObservers()) {
            _transactionsUpdateEvent.postValue(Event)
        }
    }

    // output
    private val _transactionsUpdateEvent = SingleLiveEvent<Event>()
    override fun getTransactionsUpdateEvent(): LiveData<Event> = _transactionsUpdateEvent
}
