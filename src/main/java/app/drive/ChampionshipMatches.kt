/*
 * Groups a championship's matches, each carrying its stakes, under one sport; Java-serializable.
 */
package app.drive

import java.io.Serializable

data class ChampionshipMatches(
	val sport: Sport,
	val matches: List<MatchWithStakes>,
	val championship: Championship
) : Serializable
