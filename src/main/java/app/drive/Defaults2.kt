package app.drive

import com.welteza.app.model.BallOwner

object Defaults2 {
	@JvmField
	val DEFAULT_STATE = Timeline(
		started = false,
		finished = false,
		periods = emptyList(),
		homeCompetitor = Competitor("", "", Competitor.CompetitorType.HOME),
		awayCompetitor = Competitor("", "", Competitor.CompetitorType.AWAY)
	)

	@JvmField
	val DEFAULT_EVENT = MatchInfo("", null, "", BallOwner.UNKNOWN)
}
