/*
 * Read side of the app update signal, observed as LiveData of Event.
 */
package com.welteza.app.other

import androidx.lifecycle.LiveData

import com.welteza.app.model.Event

interface AppUpdateEventHolder {
    fun getAppUpdateEvent(): LiveData<Event>
}
