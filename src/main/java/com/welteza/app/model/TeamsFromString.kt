package com.welteza.app.model

/**
 * Splits a match name such as "Team 1 - Team 2" into its two team names at the first " - ".
 * A name without the separator gives the whole name as the first team and "" as the second.
 */
fun createTeamsFromString(name: String): Pair<String, String> {
    val parts = name.split(" - ", limit = 2)
    return Pair(parts[0].trim(), parts.getOrNull(1)?.trim().orEmpty())
}
