package app.drive

import java.io.Serializable

/**
 * Матч со списком ставок.
 */
data class MatchWithStakes(
	val match: Match,
	val stakes: List<Stake>
) : Serializable
