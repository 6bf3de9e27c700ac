/*
 * Suspends to list championships for one sport and an integer time value.
 */
package com.welteza.app.repository

import com.welteza.app.model.Championship
import com.welteza.app.model.Sport

interface ChampsRepository {

    suspend fun getChampsForSport(sport: Sport, time: Int): List<Championship>
}
