/*
 * Declares four suspending sport-list queries: all sports, line sports, line sports for a given
 * time, and live sports.
 */
package com.welteza.app.network

import com.welteza.app.model.Sport

interface SportsApiWrapper {
    suspend fun getAllSports(): List<Sport>
    suspend fun getLineSports(): List<Sport>
    suspend fun getLineSportsByTime(time: Int): List<Sport>
    suspend fun getLiveSports(): List<Sport>
}
