/*
 * Pairs a list of history entries with a count stored apart from that list's size.
 */
package com.welteza.app.model

import java.io.Serializable

data class HistoryWithCount(
        val count: Int,
        val histories: List<HistoryElement>
) : Serializable
