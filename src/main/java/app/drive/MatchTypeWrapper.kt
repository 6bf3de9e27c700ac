/*
 * Java-serializable pairing of a MatchType with the sport id and match id it belongs to.
 */
package app.drive

import com.welteza.app.model.MatchType

import java.io.Serializable

data class MatchTypeWrapper(
	val sportId: Int,
	val matchId: Long,
	val matchType: MatchType
) : Serializable
