/*
 * Placement contract adding a raw JSON data array, coefficient and bet type.
 */
package com.welteza.app.model

import com.google.gson.JsonArray

interface PlaceCyberBet : PlaceBet {
    val data: JsonArray
    val coefficientValue: CoefficientValue
    val type: BetType
}
