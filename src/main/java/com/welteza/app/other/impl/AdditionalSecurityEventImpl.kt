/*
 * Implements both sides of the additional security signal with one LiveEvent.
 * sendAdditionalSecurityEvent posts the Event object into it, and getAdditionalSecurityEvent
 * returns that same instance as read-only LiveData, so one object can serve senders and observers
 * alike.
 */
package com.welteza.app.other.impl

import androidx.lifecycle.LiveData

import com.welteza.app.model.Event
import com.welteza.app.other.AdditionalSecurityEventHolder
import com.welteza.app.other.AdditionalSecurityEventSender
import com.welteza.app.uiCore.LiveEvent

class AdditionalSecurityEventImpl : AdditionalSecurityEventHolder, AdditionalSecurityEventSender {
    private val _additionalSecurityEvent = LiveEvent<Event>()
    override fun getAdditionalSecurityEvent(): LiveData<Event> {
        return _additionalSecurityEvent
    }

    override fun sendAdditionalSecurityEvent() {
        _additionalSecurityEvent.postValue(Event)
    }
}
