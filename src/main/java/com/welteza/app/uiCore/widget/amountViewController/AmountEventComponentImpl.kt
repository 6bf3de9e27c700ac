/*
 * Both events are backed by SingleLiveEvent but exposed only as LiveData, so observers can listen
 * but cannot emit.
 */
package com.welteza.app.uiCore.widget.amountViewController

import androidx.lifecycle.LiveData
import com.welteza.app.model.Event
import com.welteza.app.uiCore.SingleLiveEvent

class AmountEventComponentImpl : AmountEventComponent {

    private val _messageEvent = SingleLiveEvent<String>()
    override val messageEvent: LiveData<String> = _messageEvent

    private val _focusEvent = SingleLiveEvent<Event>()
    override val focusEvent: LiveData<Event> = _focusEvent

    /**
     * Posts the message before the focus request; postValue delivers on the main thread, so this
     * may be called from any thread.
     */
    fun messageAndFocus(message: String) {
        _messageEvent.postValue(message)
        _focusEvent.postValue(Event)
    }
}
