/*
 * Serializable snapshot of the championships for one sport, with a loading flag. The factories
 * build the two states: loading carries an empty list, and success carries the given list with
 * loading off. Equality and hash cover all three fields, so a loading state and a success state
 * for the same sport differ even when both lists are empty.
 */
package com.welteza.app.model

import app.drive.Championship
import java.io.Serializable

class LineChampionships(
    val sportId: Int,
    val isLoading: Boolean,
    val championships: List<Championship>,
) : Serializable {
    companion object {
        fun loading(sportId: Int): LineChampionships {
            return LineChampionships(
                sportId = sportId,
                isLoading = true,
                championships = emptyList()
            )
        }

        fun success(sportId: Int, championships: List<Championship>): LineChampionships {
            return LineChampionships(
                sportId = sportId,
                isLoading = false,
                championships = championships
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LineChampionships) return false

        if (sportId != other.sportId) return false
        if (isLoading != other.isLoading) return false
        // List equality compares elements in order, using Championship's own equals.
        if (championships != other.championships) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sportId
        result = 31 * result + isLoading.hashCode()
        result = 31 * result + championships.hashCode()
        return result
    }


    override fun toString(): String {
        return "LineChampionships(sportId=$sportId, isLoading=$isLoading, championships=${championships})"
    }
}
