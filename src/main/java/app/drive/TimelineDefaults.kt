/*
 * Holds shared placeholder Timeline and MatchInfo values with empty ids and names; @JvmField makes
 * Java see them as static fields.
 */
package app.drive

import com.welteza.app.model.BallOwner

object TimelineDefaults {
	@JvmField
	val DEFAULT_STATE = Timeline(
		hasStart = false,
		hasEnd = false,
		timelineItems = emptyList(),
		competitorHome = Competitor("", "", Competitor.CompetitorType.HOME),
		competitorAway = Competitor("", "", Competitor.CompetitorType.AWAY)
	)

	@JvmField
	val DEFAULT_EVENT = MatchInfo("", null, "", BallOwner.UNKNOWN)
}
