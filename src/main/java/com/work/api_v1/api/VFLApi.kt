package com.work.api_v1.api

import com.google.gson.JsonArray

/**
 * Bets on virtual games: items are added as a JSON array, then cleared or saved as one bet.
 */
interface VFLApi {
    suspend fun add(data: JsonArray)

    suspend fun clear()

    suspend fun save(amount: String, betType: Int)
}
