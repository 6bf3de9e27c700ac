package app.drive

import java.io.Serializable

/**
 * A whitespace-only side counts as blank. For example, "2" and " " give an empty display.
 */
data class TimelineScore(
    val home: String,
    val away: String
) : Serializable {
    // "home:away" when both sides are present, otherwise empty
    val display: String = if (home.isNotBlank() && away.isNotBlank()) "$home:$away" else ""
}
