/*
 * Pairs a Match with its list of stakes as one serializable value.
 */
package com.welteza.app.model

import app.drive.Match

import java.io.Serializable

data class MatchWithStakes(
    val match: Match,
    val stakes: List<Stake>
) : Serializable
