package com.welteza.app.model

data class ChampMatchesFilter(
    val timeFilter: TimeFilter,
    val onlyWithVideo: Boolean,
) {

    /**
     * Computed once at construction; true whenever the filter differs from default.
     */
    val hasAnyFilter: Boolean = timeFilter != TimeFilter.ALL || onlyWithVideo

    companion object {
        val default = ChampMatchesFilter(
            timeFilter = TimeFilter.ALL,
            onlyWithVideo = false,
        )
    }
}
