/*
 * Java-serializable tab of a match, holding its order, a nullable event type id and a default
 * name.
 */
package app.drive

import java.io.Serializable

data class MatchTab(
	val order: Int,
	val matchId: Long,
	val eventTypeId: String?,
	val eventTypeDefaultName: String?
) : Serializable
