package com.welteza.app.model

import android.graphics.Bitmap

class TeamsLogoUI(
    val team1: Team?,
    val team2: Team?
) {
    class Team(
        val url: String,
        val preview: Bitmap,
        val previewHashCode : Int
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Team) return false

            if (url != other.url) return false
            // Bitmap keeps Object equality, so two previews with identical pixels but separate
            // instances make the Teams unequal.
            if (preview != other.preview) return false
            if (previewHashCode != other.previewHashCode) return false

            return true
        }

        override fun hashCode(): Int {
            var result = url.hashCode()
            result = 31 * result + preview.hashCode()
            result = 31 * result + previewHashCode
            return result
        }

        override fun toString(): String {
            return "Team(url=$url, preview=$preview, previewHashCode=$previewHashCode)"
        }
    }

    /**
     * Equal only if each slot matches; swapping team1 and team2 gives an unequal object.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TeamsLogoUI) return false

        if (team1 != other.team1) return false
        if (team2 != other.team2) return false

        return true
    }

    override fun hashCode(): Int {
        // A null team counts as 0, so TeamsLogoUI(null, null) hashes to 31*0+0 = 0.
        var result = team1?.hashCode() ?: 0
        result = 31 * result + (team2?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BrareRexUI(team1=$team1, team2=$team2)"
    }
}
