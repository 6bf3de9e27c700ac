/*
 * Two switches that restrict live matches to those with video or with statistics. hasAnyFilter is
 * true when either switch is on, and default has both off.
 */
package com.welteza.app.model

import java.io.Serializable

data class LiveMatchesFilter(
    val onlyWithVideo: Boolean,
    val onlyWithStatistics: Boolean,
) : Serializable {
    companion object {
        val default = LiveMatchesFilter(onlyWithVideo = false, onlyWithStatistics = false)
    }

    val hasAnyFilter: Boolean = onlyWithVideo || onlyWithStatistics
}
