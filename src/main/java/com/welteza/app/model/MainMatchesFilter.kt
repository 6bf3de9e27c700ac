package com.welteza.app.model

import java.io.Serializable

data class MainMatchesFilter(
    val sportId: Int?,
    val onlyToday: Boolean,
    val onlyWithVideo: Boolean
) : Serializable {
    companion object {
        /**
         * Starting filter: sportId is null and both toggles are off.
         */
        val default = MainMatchesFilter(null, onlyToday = false, onlyWithVideo = false)
    }
}
