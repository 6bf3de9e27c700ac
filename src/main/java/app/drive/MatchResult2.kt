package app.drive

import java.io.Serializable

/**
 * A finished match with its result lines, e.g. the schedule rows of a race with a winner flag each.
 */
data class MatchResult2(
    val entries: List<Entry>,
    val match: Match,
) : Serializable {

    data class Entry(
        val text: String,
        val isWinner: Boolean,
    ) : Serializable
}
