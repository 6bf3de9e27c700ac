/*
 * Exposes read-only streams for locking, an amount message and a focus request.
 */
package com.welteza.app.ui.common.component

import androidx.lifecycle.LiveData
import com.welteza.app.model.Event

interface BetEventsComponent {
    val lockEvent: LiveData<Boolean>
    val messageEvent: LiveData<String>
    val focusEvent: LiveData<Event>
}
