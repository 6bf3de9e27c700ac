/*
 * Holds the parameters needed to open a statistics dialog, and is Serializable so it can be passed
 * as a serialized object. Its equals and hashCode compare all six constructor properties, which
 * gives it value equality.
 */
package com.welteza.app.model

import app.drive.Sport

import java.io.Serializable

class StatisticsDialogBundle(
    val url: String,
    val sport: Sport,
    val isLive: Boolean,
    val format: StatisticsUIFormat,
    val matchId: Long,
    val matchName: String
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Uses an exact type check, so any other type is never equal.
        if (other !is StatisticsDialogBundle) return false

        if (url != other.url) return false
        if (sport != other.sport) return false
        if (isLive != other.isLive) return false
        if (format != other.format) return false
        if (matchId != other.matchId) return false
        if (matchName != other.matchName) return false

        return true
    }

    /**
     * Folds in each property in turn as 31 * result + hash, over the same fields that equals
     * compares, so equal bundles hash alike.
     */
    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + sport.hashCode()
        result = 31 * result + isLive.hashCode()
        result = 31 * result + format.hashCode()
        result = 31 * result + matchId.hashCode()
        result = 31 * result + matchName.hashCode()
        return result
    }

    override fun toString(): String {
        return "StatisticsDialogBundle(url=$url, sport=$sport, isLive=$isLive, format=$format, matchId=$matchId, matchName=$matchName)"
    }
}
