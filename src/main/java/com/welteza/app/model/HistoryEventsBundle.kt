/*
 * Groups an entry's number, date and clickability with its event list.
 */
package com.welteza.app.model

import java.io.Serializable

data class HistoryEventsBundle(
    val number: Long,
    val date: Long,
    val isClickable: Boolean,
    val events: List<HistoryEvent>
) : Serializable
