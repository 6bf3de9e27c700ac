/*
 * Holds timeline items for the home and away competitors, with flags for whether a start and an
 * end exist.
 */
package app.drive

import java.io.Serializable

data class Timeline(
        val hasEnd: Boolean,
        val hasStart: Boolean,
        val timelineItems: List<TimelineItem>,
        val competitorHome: Competitor,
        val competitorAway: Competitor
) : Serializable
