package com.welteza.app.model

import com.welteza.app.model.FavouriteMatchType

import app.drive.MatchWithStakes

sealed class FavouriteMatches {

    data class Entry(
        val type: FavouriteMatchType,
        val data: MatchWithStakes,
        val state: State,
    ) {
        val matchId = data.match.id
    }

    enum class State {
        REAL,
        ADDING,
        UPDATING,
        DELETING
    }

    /**
     * The timestamp is part of data-class equality, so each new Loading differs from the previous
     * one.
     */
    data class Loading(
        private val timestamp: Long,
    ) : FavouriteMatches()

    class Success(
        val entries: List<Entry>
    ) : FavouriteMatches() {
        private val timestamp = System.currentTimeMillis()

        /**
         * Equality ignores the timestamp, so two Success states with equal entries compare equal
         * whatever their creation time.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success) return false
            if (entries != other.entries) return false
            return true
        }

        override fun hashCode(): Int {
            return entries.hashCode()
        }

        override fun toString(): String {
            return "Success(entries=$entries)"
        }
    }

    data class Error(
        val throwable: Throwable,
        private val timestamp: Long,
    ) : FavouriteMatches()
}
