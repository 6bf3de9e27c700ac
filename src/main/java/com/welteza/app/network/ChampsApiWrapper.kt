/*
 * Declares a suspending lookup of championships for one sport, filtered by a live flag and an
 * integer time.
 */
package com.welteza.app.network

import com.welteza.app.model.Championship

interface ChampsApiWrapper {
    suspend fun getChampsForSport(sportId: Int, isLive: Boolean, time: Int): List<Championship>
}
