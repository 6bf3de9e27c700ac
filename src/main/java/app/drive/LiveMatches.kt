/*
 * Carries live matches with their stakes, plus the whoHasLinked set of Long ids.
 */
package app.drive

import java.io.Serializable

data class LiveMatches(
        val matches: List<MatchWithStakes>,
        val whoHasLinked: Set<Long>
) : Serializable
