/*
 * Pairs home and away scores; commonScore is "home:away", or empty when either side is blank.
 */
package com.welteza.app.model

data class TimelineScore(
    val home: String,
    val away: String,
) {
    val commonScore: String = if (home.isBlank() || away.isBlank()) {
        ""
    } else {
        "$home:$away"
    }

}
