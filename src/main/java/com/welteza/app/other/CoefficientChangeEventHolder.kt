/*
 * Read side of the coefficient change signal, observed as LiveData of Event.
 */
package com.welteza.app.other

import androidx.lifecycle.LiveData

import com.welteza.app.model.Event

interface CoefficientChangeEventHolder {
    fun getCoefficientChangeEvent(): LiveData<Event>
}
