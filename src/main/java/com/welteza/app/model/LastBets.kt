/*
 * Keeps the most recent distinct bet amounts, newest last, and stores them as JSON with Gson.
 */
package com.welteza.app.model

import com.google.gson.Gson

class LastBets {
    var bets: List<Float> = emptyList()

    /**
     * Returns a new instance and leaves this one unchanged: a repeated amount moves to the end,
     * and only the newest six stay, so [1..6] plus 7 becomes [2..7].
     */
    fun insertBet(bet: Float): LastBets {
        val newBetsList = ArrayList(bets)
        if (newBetsList.contains(bet)) {
            newBetsList.remove(bet)
        }
        newBetsList.add(bet)
        val result = if (newBetsList.size > MAX_BETS_COUNT) { ArrayList(newBetsList.takeLast(MAX_BETS_COUNT)) } else { newBetsList }
        return LastBets().also { it.bets = result }
    }

    companion object {
        fun toJson(lastBets: LastBets): String {
            return Gson().toJson(lastBets)
        }

        /**
         * Null or unparseable JSON gives an empty history instead of an exception.
         */
        fun fromJson(json: String?): LastBets {
            if (json == null) return LastBets()
            return try {
                Gson().fromJson(json, LastBets::class.java)
            } catch (t: Throwable) {
                LastBets()
            }
        }

        private const val MAX_BETS_COUNT = 6
    }
}
