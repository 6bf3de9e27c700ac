/*
 * Read side of the history update signal, observed as LiveData of Event.
 */
package com.welteza.app.other

import androidx.lifecycle.LiveData

import com.welteza.app.model.Event

interface HistoryUpdateEventHolder {
    fun getHistoryUpdateEvent(): LiveData<Event>
}
