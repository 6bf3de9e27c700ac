package com.welteza.app.repository

import com.welteza.app.model.DalvaZaLeader

interface DalvaZaRepository {

    /**
     * The date is a Long, not a date object.
     */
    suspend fun getLeaders(date: Long): List<DalvaZaLeader>

    /**
     * Not suspending, and returns null when no leader matches the number.
     */
    fun getLeaderByNumber(number: Int): DalvaZaLeader?

    fun getLeader(number: Int): DalvaZaLeader? = getLeaderByNumber(number)
}
