/*
 * Builds a StakeName whose first two fields hold the same display name, while ruName and the total
 * or handicap value pass through unchanged.
 */
package app.mapping

import app.drive.StakeName

object ResultNameBuilder {
    fun buildResultName(
        ruName: String,
        rareName: String,
        totalSuffix: String,
        totalOrHandicapValue: String
    ): StakeName {
        var preview = ""

        if (totalOrHandicapValue.isNotBlank()) preview += " ($totalOrHandicapValue)"
        if (totalSuffix.isNotBlank()) preview += " $totalSuffix"

        preview = preview.trim()

        if (preview.isBlank()) {
            return StakeName(rareName, rareName, "", ruName, totalOrHandicapValue)
        }

        // With value "2.5" and suffix "U", the trimmed preview is "(2.5) U", so the name becomes
        // rareName followed by " (2.5) U".
        val name = "$rareName $preview"
        return StakeName(name, name, "", ruName, totalOrHandicapValue)
    }
}
