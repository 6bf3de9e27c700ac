/*
 * Bet placement contract that additionally exposes a bet type.
 */
package com.welteza.app.model

interface PlaceExpressBet : PlaceBet {
    val type: BetType
}
