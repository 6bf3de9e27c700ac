package com.welteza.app.repository

import com.welteza.app.model.BestExpressLeader

interface BestExpressRepository {

    /**
     * The date is a Long, not a date object.
     */
    suspend fun getLeaders(date: Long): List<BestExpressLeader>

    /**
     * Not suspending, and returns null when no leader matches the number.
     */
    fun getLeaderByNumber(number: Int): BestExpressLeader?

    fun getLeader(number: Int): BestExpressLeader? = getLeaderByNumber(number)
}
