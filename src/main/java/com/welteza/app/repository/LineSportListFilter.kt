/*
 * Read-only sport filter list, paired with an Event LiveData for observers.
 */
package com.welteza.app.repository

import androidx.lifecycle.LiveData
import com.welteza.app.model.Event
import com.welteza.app.model.SportFilter

interface LineSportListFilter {

    val lineSportListFilterEvent: LiveData<Event>
    val lineSportListFilter: List<SportFilter>
}
