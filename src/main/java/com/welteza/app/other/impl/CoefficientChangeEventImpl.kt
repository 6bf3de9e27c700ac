/*
 * Implements both sides of the coefficient change signal with one LiveEvent.
 * sendCoefficientChangeEvent posts the Event object into it, and getCoefficientChangeEvent returns
 * that same instance as read-only LiveData for observers.
 */
package com.welteza.app.other.impl

import androidx.lifecycle.LiveData

import com.welteza.app.model.Event
import com.welteza.app.other.CoefficientChangeEventHolder
import com.welteza.app.other.CoefficientChangeEventSender
import com.welteza.app.uiCore.LiveEvent

class CoefficientChangeEventImpl : CoefficientChangeEventHolder, CoefficientChangeEventSender {
    private val _coefficientChangeEvent = LiveEvent<Event>()
    override fun getCoefficientChangeEvent(): LiveData<Event> {
        return _coefficientChangeEvent
    }

    override fun sendCoefficientChangeEvent() {
        _coefficientChangeEvent.postValue(Event)
    }
}
