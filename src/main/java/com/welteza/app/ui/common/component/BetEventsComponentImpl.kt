/*
 * Backs BetEventsComponent with mutable holders: the lock state is kept in a plain
 * MutableLiveData, while the message and focus signals go through SingleLiveEvent.
 */
package com.welteza.app.ui.common.component

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welteza.app.model.Event
import com.welteza.app.uiCore.SingleLiveEvent

class BetEventsComponentImpl : BetEventsComponent {

    private val _lockEvent = MutableLiveData<Boolean>()
    override val lockEvent: LiveData<Boolean> = _lockEvent

    private val _messageEvent = SingleLiveEvent<String>()
    override val messageEvent: LiveData<String> = _messageEvent

    private val _focusEvent = SingleLiveEvent<Event>()
    override val focusEvent: LiveData<Event> = _focusEvent

    /**
     * postValue lets callers lock or unlock off the main thread, and the value is delivered later
     * on the main thread.
     */
    fun lock() = _lockEvent.postValue(true)

    fun unlock() = _lockEvent.postValue(false)

    /**
     * Posts the message before the focus signal, and both are delivered asynchronously.
     */
    fun messageAndFocus(message: String) {
        _messageEvent.postValue(message)
        _focusEvent.postValue(Event)
    }
}
