/*
 * Serializable tab descriptor that ties a match id and type to a sport, an order and an event
 * type.
 */
package com.welteza.app.model

import java.io.Serializable

data class MatchTab(
    val matchId: Long,
    val matchType: MatchType,
    val sportId: Int,
    val order: Int,
    val eventTypeId: String?,
    val eventTypeDefaultName: String?
    ) : Serializable
