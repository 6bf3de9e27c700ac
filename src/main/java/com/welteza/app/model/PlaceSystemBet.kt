/*
 * Placement contract exposing a bet type and a string identifier from systemId().
 */
package com.welteza.app.model

interface PlaceSystemBet : PlaceBet {
    val type: BetType

    fun systemId(): String
}
