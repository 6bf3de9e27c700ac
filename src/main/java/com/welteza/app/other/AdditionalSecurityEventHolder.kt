/*
 * Read side of the additional security signal, observed as LiveData of Event.
 */
package com.welteza.app.other

import androidx.lifecycle.LiveData

import com.welteza.app.model.Event

interface AdditionalSecurityEventHolder {
    fun getAdditionalSecurityEvent(): LiveData<Event>
}
