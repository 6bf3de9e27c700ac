package com.welteza.app.model

import java.io.Serializable

/**
 * The user's filter over the favourite matches. Full also filters by timeline and statistics;
 * NewFull has no such switches. The time filter always applies; the others only when hasAnyFilter.
 */
sealed class FavouriteMatchesFilter : Serializable {
    abstract val timeFilter: TimeFilter
    abstract val matchTypeFilter: MatchTypeFilter
    abstract val hideCompleted: Boolean
    abstract val onlyWithVideo: Boolean

    open val hasAnyFilter: Boolean
        get() = matchTypeFilter != MatchTypeFilter.ALL || hideCompleted || onlyWithVideo

    /** Copies of this filter, of the same kind, with one field changed. */
    fun changeTimeFilter(value: TimeFilter): FavouriteMatchesFilter = when (this) {
        is Full -> copy(timeFilter = value)
        is NewFull -> copy(timeFilter = value)
    }

    fun changeMatchTypeFilter(value: MatchTypeFilter): FavouriteMatchesFilter = when (this) {
        is Full -> copy(matchTypeFilter = value)
        is NewFull -> copy(matchTypeFilter = value)
    }

    fun changeHideCompleted(value: Boolean): FavouriteMatchesFilter = when (this) {
        is Full -> copy(hideCompleted = value)
        is NewFull -> copy(hideCompleted = value)
    }

    fun changeOnlyWithVideo(value: Boolean): FavouriteMatchesFilter = when (this) {
        is Full -> copy(onlyWithVideo = value)
        is NewFull -> copy(onlyWithVideo = value)
    }

    data class Full(
        override val timeFilter: TimeFilter,
        override val matchTypeFilter: MatchTypeFilter,
        override val hideCompleted: Boolean,
        override val onlyWithVideo: Boolean,
        val onlyWithTimeline: Boolean,
        val onlyWithStatistics: Boolean,
    ) : FavouriteMatchesFilter() {
        override val hasAnyFilter: Boolean
            get() = super.hasAnyFilter || onlyWithTimeline || onlyWithStatistics

        companion object {
            val default = Full(TimeFilter.ALL, MatchTypeFilter.ALL, false, false, false, false)
        }
    }

    data class NewFull(
        override val timeFilter: TimeFilter,
        override val matchTypeFilter: MatchTypeFilter,
        override val hideCompleted: Boolean,
        override val onlyWithVideo: Boolean,
    ) : FavouriteMatchesFilter() {
        companion object {
            val default = NewFull(TimeFilter.ALL, MatchTypeFilter.ALL, false, false)
        }
    }
}

/** Which kind of favourites filter the app offers. */
enum class FavouriteMatchesFilterType {
    FULL, NEW_FULL
}
