/*
 * Serializable arguments for a match screen; the match itself may be null.
 */
package com.welteza.app.model

import app.drive.Match
import java.io.Serializable

data class MatchScreenBundle(
    val match: Match?,
    val matchId: Long,
    val fromScreen: Screen,
    val matchChain: MatchChain
) : Serializable
