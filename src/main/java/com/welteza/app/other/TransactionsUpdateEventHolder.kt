/*
 * Read side of the transactions update signal, observed as LiveData of Event.
 */
package com.welteza.app.other

import androidx.lifecycle.LiveData

import com.welteza.app.model.Event

interface TransactionsUpdateEventHolder {
    fun getTransactionsUpdateEvent(): LiveData<Event>
}
